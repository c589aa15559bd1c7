// Stand-in for the host's class path: jar files relative to the java directory, from the local
// Maven repository, or given.
package MITI.bridges.javabridgeinterface;

import MITI.bridges.maven.ArtifactId;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ClassPath {

	private static final File MAVEN_REPOSITORY = new File(System.getProperty("maven.repo.local",
			System.getProperty("user.home") + "/.m2/repository"));
	private final List<File> files = new ArrayList<>();
	private boolean complete = true;

	public ClassPath(BridgeEnvironment environment, MIRLogger logger, MimbOptions options) {
	}

	public void addRelativePaths(File directory, String[] paths) {
		for (String path : paths) {
			addFiles(new File[] { new File(directory, path) });
		}
	}

	public void addArtifacts(ArtifactId[] artifacts) {
		for (ArtifactId artifact : artifacts) {
			addFiles(new File[] { new File(MAVEN_REPOSITORY, artifact.getPath()) });
		}
	}

	public void addFiles(File[] files) {
		for (File file : files) {
			complete &= file.isFile();
			this.files.add(file);
		}
	}

	public boolean isComplete() {
		return complete;
	}

	URL[] getURLs() throws MalformedURLException {
		URL[] urls = new URL[files.size()];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = files.get(i).toURI().toURL();
		}
		return urls;
	}
}
