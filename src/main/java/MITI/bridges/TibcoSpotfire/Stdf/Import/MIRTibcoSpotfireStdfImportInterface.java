/*
 * Declares the STDF file import bridge: one required input file parameter, its specification, and
 * how to launch the import class in a Java bridge executor. run and test build a class path
 * holding only the bundled jar, create an executor for BRIDGE_CLASS and call it directly, with no
 * separate configuration step. browse is not supported and always throws.
 */
package MITI.bridges.TibcoSpotfire.Stdf.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTibcoSpotfireStdfImportInterface implements BridgeInterface {

	/** The bridge class. */
	private static final String BRIDGE_CLASS = "MITI.bridges.TibcoSpotfire.Stdf.Import.MIRTibcoSpotfireStdfImport";

	/**
	* Instantiates a new MIR Tibco Spotfire STDF import interface.
	*/
	public MIRTibcoSpotfireStdfImportInterface() {
		super();
	}

   /**
    * Gets the parameters.
    *
    * @return the parameters
    */
   @Override
   public Parameters getParameters() throws MIRException {
      Parameters parameters = new Parameters();
      // Restricts the required file parameter to the stdf extension; its final flag is true,
      // whereas the server bridge passes false for every parameter.
      String extensions[] = new String [] {"stdf"}; 
      parameters.addParameter(MBI_TISF.BP_FILE, true, extensions, Parameter.OpenMode.READ, true);
      return parameters;
   }

	@Override
	public boolean run(String specificationName, File outputFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		final ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);
		final JavaBridgeExec executable = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, environment);
		// getModelFile gives a single-model output, unlike the server import's multi-model file.
		executable.javaImport(MIRMixManager.getModelFile(outputFile), options, getSpecification(specificationName));
		return true;
	}

	@Override
	public void configureClassPath(ClassPath classPath, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Only one bundled jar is needed here, and no Maven artifacts are added.
		classPath.addRelativePaths(environment.getJavaDirectory(), new String[] { 
            "TibcoSpotfire.jar",
            });
		// A missing jar is logged rather than thrown, so run and test continue.
		if (!classPath.isComplete()) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}

	}

	@Override
	public boolean test(String specificationName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		final ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);
		final JavaBridgeExec executable = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, environment);
		// Returns true whenever javaTest completes without throwing.
		executable.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String specificationName, File inputFile, String objectName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Every browse call fails with an unsupported-operation message that names this bridge and
		// the operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("TibcoSpotfireStdfImport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String specificationName) throws MIRException {
        // Uses the STDF spec constant with the MBI_TISF message prefix, the same prefix as the
        // file parameter above.
        return MIRModelBridges.buildSpecification(
        		specificationName,
        		false,
        		MBLST.BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT,
        		MBI_TISF.prefix(),
        		getClass()
        		);
	}

}
