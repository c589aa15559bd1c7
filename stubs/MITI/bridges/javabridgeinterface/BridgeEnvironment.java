// Stand-in for the host's environment: where its java directory is.
package MITI.bridges.javabridgeinterface;

import java.io.File;

public class BridgeEnvironment {

	private final File javaDirectory;

	public BridgeEnvironment(File javaDirectory) {
		this.javaDirectory = javaDirectory;
	}

	public File getJavaDirectory() {
		return javaDirectory;
	}
}
