/*
 * Declares the parameters for importing an .sbdf file and runs that import in a separate Java
 * bridge process. Both run and test build a ClassPath through configureClassPath and give it, with
 * the class name in BRIDGE_CLASS, to JavaBridgeExec. run also resolves the model file and passes
 * the result of getSpecification. Unlike the document bridge, the class path depends on a jar the
 * user names through the SBDF library parameter. browse always throws.
 */
package MITI.bridges.TibcoSpotfire.Sbdf.Import;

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

public class MIRTibcoSpotfireSbdfImportInterface implements BridgeInterface {

	private static final String BRIDGE_CLASS = "MITI.bridges.TibcoSpotfire.Sbdf.Import.MIRTibcoSpotfireSbdfImport"; 
	
	@Override
	public Parameters getParameters() throws MIRException {
		Parameters parameters = new Parameters();

		String[] inputFileExtensions   = { "sbdf" };
        String[] sbdfLibraryExtensions = { "jar" };
		boolean isMandatory = true;
		boolean isInput     = true;
		
		parameters.addParameter( MBI_TISF.BP_FILE             , isMandatory, inputFileExtensions,   Parameter.OpenMode.READ, isInput);
		// The library jar is also mandatory but is flagged as not an input; configureClassPath
		// reads its path and adds it to the class path.
		parameters.addParameter( MBI_TISF.BP_SBDF_LIBRARY     , isMandatory, sbdfLibraryExtensions, Parameter.OpenMode.READ, false  );

		return parameters;
	}

	/**
	 * Returns true once javaImport returns; errors arrive as MIRException.
	 */
	public boolean run(
			String bridgeKey,
			File modelFile, 
			MimbOptions dynamicParams,  
			BridgeEnvironment bridgeEnv, MIRLogger logger ) throws MIRException{
		
		ClassPath cp = new ClassPath(bridgeEnv, logger, dynamicParams);
		configureClassPath(cp, dynamicParams, bridgeEnv, logger);

		JavaBridgeExec javaDriver = new JavaBridgeExec(logger, BRIDGE_CLASS, cp, bridgeEnv);
		// The model file is resolved through MIRMixManager before the import, so the driver gets
		// the resolved file.
		modelFile = MIRMixManager.getModelFile(modelFile);
		javaDriver.javaImport( modelFile, dynamicParams, getSpecification(bridgeKey));
		
		return true;
	}
  
	@Override
	public void configureClassPath( ClassPath cp, MimbOptions dynamicParams, BridgeEnvironment bridgeEnv, MIRLogger logger ) throws MIRException {
		File   javaDir    = bridgeEnv.getJavaDirectory();
		// If this option value comes back null, new File(null) below throws NullPointerException
		// before the class path is checked.
		String sbdfLibPath = dynamicParams.getOptionValue( MBI_TISF.BP_SBDF_LIBRARY.getParameterId(), true);
		cp.addRelativePaths(javaDir, new String[] {"TibcoSpotfire.jar"});
		// The jar is added by the path as given, whereas TibcoSpotfire.jar is resolved relative to
		// the Java directory.
		cp.addFiles(new File[] {new File(sbdfLibPath)});
		// An incomplete class path, such as one with a wrong library path, is only logged, and the
		// method still returns normally.
		if( !cp.isComplete() ) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger, new Object[]{});
		}
	}
	
	@Override
	public boolean test(String bridgeKey, MimbOptions dynamicParams,  BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException { 

		ClassPath cp = new ClassPath(bridgeEnv, logger, dynamicParams);
		configureClassPath(cp, dynamicParams, bridgeEnv, logger);

		JavaBridgeExec javaDriver = new JavaBridgeExec(logger, BRIDGE_CLASS, cp, bridgeEnv);
		// test uses the same class path as run, so a missing library jar affects this call as
		// well.
		javaDriver.javaTest( dynamicParams);
		
		return true;
	}

	@Override
	public boolean browse(String bridgeKey, File modelFile, String connectionParamName, MimbOptions credentials, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// The message names both the bridge and the rejected operation.
		throw new MIRException( MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(new Object[]{"TibcoSpotfireSbdfImport", "browse"}));
	}
		
	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		// Builds the specification from the SBDF-import spec constant and the MBI_TISF message
		// prefix; run passes the result to javaImport.
		return MIRModelBridges.buildSpecification( bridgeId, false, MBLST.BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT,  
				MBI_TISF.prefix(), getClass());
	}
}
