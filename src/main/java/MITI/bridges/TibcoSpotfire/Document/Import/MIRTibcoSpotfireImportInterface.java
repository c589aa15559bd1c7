/*
 * Declares the parameters for importing a .dxp file and runs that import in a separate Java bridge
 * process. Both run and test build a ClassPath through configureClassPath, then hand it, together
 * with the class name in BRIDGE_CLASS, to JavaBridgeExec. run also resolves the model file and
 * passes the specification from getSpecification. The class path holds the bridge jar from the
 * Java directory, then the jsoup artifact, then the GraalVM and ICU artifacts. browse always
 * throws.
 */
package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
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
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTibcoSpotfireImportInterface implements BridgeInterface {

	
	/**
	 * Passed by name to JavaBridgeExec, which runs this class with the class path that
	 * configureClassPath builds.
	 */
	private static final String BRIDGE_CLASS = "MITI.bridges.TibcoSpotfire.Document.Import.MIRTibcoSpotfireImport"; 
	
	@Override

	public Parameters getParameters() {
		Parameters parameters = new Parameters();

		String[] inputFileExtensions = { "dxp" };
		// Only the file parameter is mandatory, and it accepts just the dxp extension; the other
		// three parameters are optional and use the same READ mode and input flag.
		parameters.addParameter( MBI_TISF.BP_FILE, true, inputFileExtensions, Parameter.OpenMode.READ, true);
		parameters.addParameter( MBI_TISF.BP_DOCUMENT_NAME, false, null, Parameter.OpenMode.READ, true);
		parameters.addParameter( MBI_TISF.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.READ, true);
		parameters.addParameter( BLIB.BP_CONNECTIONS_LIST, false, null, Parameter.OpenMode.READ, true);			

		return parameters;
	}

	/**
	 * Returns true once javaImport returns; a failure in the class path, driver or specification
	 * calls arrives as MIRException instead.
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
		// the resolved file rather than the argument as passed in.
		modelFile = MIRMixManager.getModelFile(modelFile);
		javaDriver.javaImport( modelFile, dynamicParams, getSpecification(bridgeKey));
		
		return true;
	}
	
    private static final ArtifactId[] JSOUP_LIBRARIES = {new ArtifactId("org.jsoup", "jsoup", "1.14.3") };
    /**
     * Supplies the org.graalvm.polyglot classes and the Graal.js script engine that
     * SpotfireExpressionEvaluator uses; without them, its configure step throws.
     */
    public static final ArtifactId[] GRAAL_LIBRARIES = {
																new ArtifactId("org.graalvm.js", "js", "21.1.0"),
																new ArtifactId("org.graalvm.js", "js-scriptengine", "21.1.0"),
									                            new ArtifactId("org.graalvm.sdk", "graal-sdk", "21.1.0"),
									                            new ArtifactId("org.graalvm.truffle", "truffle-api", "21.1.0"),
									                            new ArtifactId("com.ibm.icu", "icu4j", "69.1"),
									                            new ArtifactId("org.graalvm.regex", "regex", "21.1.0")};	
    
	public void configureClassPath( ClassPath cp, MimbOptions dynamicParams, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		File javaDir = bridgeEnv.getJavaDirectory();
		cp.addRelativePaths(javaDir, new String[] {"TibcoSpotfire.jar"});
		cp.addArtifacts(JSOUP_LIBRARIES);
		cp.addArtifacts(GRAAL_LIBRARIES);
		
		// A missing jar is only logged here; configuration returns normally and the bridge process
		// is still started.
		if( !cp.isComplete() ) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger, new Object[]{});
		}
	}
	
	@Override
	public boolean test(String bridgeKey, MimbOptions dynamicParams,  BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException { 

		ClassPath cp = new ClassPath(bridgeEnv, logger, dynamicParams);
		configureClassPath(cp, dynamicParams, bridgeEnv, logger);

		JavaBridgeExec javaDriver = new JavaBridgeExec(logger, BRIDGE_CLASS, cp, bridgeEnv);
		javaDriver.javaTest( dynamicParams);

		return true;
	}

	@Override
	public boolean browse(String bridgeKey, File modelFile, String connectionParamName, MimbOptions credentials, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// The message names both the bridge and the rejected operation.
		throw new MIRException( MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(new Object[]{"TibcoSpotfireDocumentImport", "browse"}));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		// Builds the specification from the document-import spec constant and the MBI_TISF message
		// prefix; run passes the result to javaImport.
		return MIRModelBridges.buildSpecification( bridgeId, false, MBLST.BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT, 
				MBI_TISF.prefix(), getClass());
	}
}
