// Stand-in for the host's bridge runner: runs the bridge class in process, loaded over the class
// path's jars (set as context loader), through the JavaBridge interface.
package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.URLClassLoader;

public class JavaBridgeExec {

	private interface Call {
		void on(JavaBridge bridge) throws Exception;
	}

	private final MIRLogger logger;
	private final String className;
	private final ClassPath classPath;

	public JavaBridgeExec(MIRLogger logger, String className, ClassPath classPath, BridgeEnvironment environment) {
		this.logger = logger;
		this.className = className;
		this.classPath = classPath;
	}

	public void javaImport(File modelFile, MimbOptions options, BridgeSpecification specification) throws MIRException {
		exec(bridge -> bridge.importModel(modelFile, options, logger));
	}

	public void javaTest(MimbOptions options) throws MIRException {
		exec(bridge -> bridge.test(options, logger));
	}

	public void javaBrowse(File file, MimbOptions options, BridgeSpecification specification, String parameterId) throws MIRException {
		exec(bridge -> bridge.browse(file, options, parameterId, logger));
	}

	private void exec(Call call) throws MIRException {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		try {
			// Left open: the bridge's libraries may still use it when the program ends.
			URLClassLoader loader = new URLClassLoader(classPath.getURLs(), getClass().getClassLoader());
			thread.setContextClassLoader(loader);
			call.on((JavaBridge) loader.loadClass(className).getDeclaredConstructor().newInstance());
		} catch (MIRException e) {
			throw e;
		} catch (Exception | LinkageError e) {
			throw new MIRException(e.toString());
		} finally {
			thread.setContextClassLoader(previous);
		}
	}
}
