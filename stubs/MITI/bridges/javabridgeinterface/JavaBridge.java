// Stand-in: the one call that JavaBridgeExec makes into a bridge class.
package MITI.bridges.javabridgeinterface;

import MITI.util.log.MIRLogger;

import java.io.File;

public interface JavaBridge {

	void importModel(File modelFile, MimbOptions options, MIRLogger logger) throws Exception;

	void test(MimbOptions options, MIRLogger logger) throws Exception;

	default void browse(File file, MimbOptions options, String parameterId, MIRLogger logger) throws Exception {
		throw new UnsupportedOperationException("browse");
	}
}
