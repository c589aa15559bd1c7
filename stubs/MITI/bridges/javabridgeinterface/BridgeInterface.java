// Stand-in for the host's interface of a bridge front end.
package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;

public interface BridgeInterface {

	Parameters getParameters() throws MIRException;

	boolean run(String bridgeKey, File modelFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	boolean test(String bridgeKey, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	boolean browse(String bridgeKey, File file, String parameterId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	BridgeSpecification getSpecification(String bridgeId) throws MIRException;

	void configureClassPath(ClassPath classPath, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;
}
