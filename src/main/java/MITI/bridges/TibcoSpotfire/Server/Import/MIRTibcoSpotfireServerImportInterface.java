/*
 * Declares the server import bridge to the bridge framework: its parameters, its specification,
 * and how to launch the import class in a separate Java bridge executor. run, test and browse
 * follow the same order: build a ClassPath, fill it through configureClassPath, create a
 * JavaBridgeExec for BRIDGE_CLASS, pass it to configureJavaBridge, then invoke the matching
 * executor call. The class path combines bundled jars from the environment's Java directory, fixed
 * Maven artifacts and the Graal libraries shared with the document import. Missing jars are only
 * logged, so operations still proceed.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.MIRTibcoSpotfireImportInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTibcoSpotfireServerImportInterface implements BridgeInterface {

	/** The bridge class. */
	private static final String BRIDGE_CLASS = "MITI.bridges.TibcoSpotfire.Server.Import.MIRTibcoSpotfireServerImport";

	/**
	* Instantiates a new MIR Tibco Spotfire server import interface.
	*/
	public MIRTibcoSpotfireServerImportInterface() {
		super();
	}

	@Override
	public Parameters getParameters() throws MIRException {
		Parameters parameters = new Parameters();
		// Add parameter for the required Server URL.
		parameters.addParameter(MBI_TSFS.BP_SERVER_URL, true, null, Parameter.OpenMode.READ, false);
		// The login user and password are required, like the server URL; the download user and
		// password that follow are optional.
		parameters.addParameter(MBI_TSFS.BP_LOGIN_USER, true, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_TSFS.BP_LOGIN_PASSWORD, true, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_TSFS.BP_DOWNLOAD_USER, false, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_TSFS.BP_DOWNLOAD_PASSWORD, false, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_TSFS.BP_LIBRARY_SUBSET, false, null, Parameter.OpenMode.READ, false);
		// These three use OpenMode.DEFAULT rather than READ, and like the download credentials and
		// library subset, none is required.
		parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TSFS.BP_IMPORT_LOCAL_CONNECTIONS, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TISF.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

    /**
     * Maven coordinates (group, artifact, version) that configureClassPath adds to the class path
     * alongside the bundled jars.
     */
    private static final ArtifactId[] LIBRARIES = {
            new ArtifactId("org.apache.axis2", "axis2-adb", "1.8.0"),
            new ArtifactId("org.apache.axis2", "axis2-kernel", "1.8.0"),
            new ArtifactId("org.apache.axis2", "axis2-transport-http", "1.8.0"),
            new ArtifactId("org.apache.axis2", "axis2-transport-local", "1.8.0"),
            new ArtifactId("commons-codec", "commons-codec", "1.15"),
            new ArtifactId("org.apache.logging.log4j", "log4j-1.2-api", "2.17.1"),
            new ArtifactId("org.apache.logging.log4j", "log4j-core", "2.17.1"),
            new ArtifactId("com.google.code.gson", "gson", "2.8.6")
	};

	@Override
	public boolean run(String specificationName, File outputFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		final ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);
		final JavaBridgeExec executable = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, environment);
		configureJavaBridge(executable, options, environment);
		// The output is resolved through getMultiModelFile, so this bridge writes a multi-model
		// result, unlike the STDF bridge's single-model file; true is returned only when
		// javaImport completes without throwing.
		executable.javaImport(MIRMixManager.getMultiModelFile(outputFile), options, getSpecification(specificationName));
		return true;
	}

	@Override
	public void configureClassPath(ClassPath classPath, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Jar names are resolved relative to the environment's Java directory.
		classPath.addRelativePaths(environment.getJavaDirectory(), new String[] { 
				"TibcoSpotfire.jar", 
				"TibcoSpotfireServer713.jar",
				"MIRBiBridgeLib.jar"
				});
		classPath.addArtifacts(LIBRARIES);
		// Each document is imported by the DXP import, which evaluates expressions with Graal.js.
		classPath.addArtifacts(MIRTibcoSpotfireImportInterface.GRAAL_LIBRARIES);
		// An incomplete class path only logs a warning; the caller still goes on to launch the
		// executor.
		if (!classPath.isComplete()) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
	}

	/**
	 * Configure java bridge.
	 *
	 * @param jbe the java bridge executor
	 * @param options the options
	 * @param environment the bridge environment
	 * @throws MIRException the MIR exception
	 */
	private void configureJavaBridge(JavaBridgeExec jbe, MimbOptions options, BridgeEnvironment environment)
			throws MIRException {
	}

	@Override
	public boolean test(String specificationName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		final ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);
		final JavaBridgeExec executable = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, environment);
		configureJavaBridge(executable, options, environment);
		// test needs no specification or output file; it passes only the options to the executor.
		executable.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String specificationName, File inputFile, String objectName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		final ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);
		final JavaBridgeExec executable = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, environment);
		configureJavaBridge(executable, options, environment);
		// objectName is forwarded unchanged with the input file and a specification built the same
		// way as in run.
		executable.javaBrowse(inputFile, options, getSpecification(specificationName), objectName);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String specificationName) throws MIRException {
        // Builds the specification from the requested name, the server import spec constant, the
        // MBI_TSFS message prefix and this class; the same prefix names most of the parameters
        // above.
        return MIRModelBridges.buildSpecification(
        		specificationName,
        		false,
        		MBLST.BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT,
        		MBI_TSFS.prefix(),
        		getClass()
        		);
	}

}
