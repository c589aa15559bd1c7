// Stand-in for the host's Maven artifact id.
package MITI.bridges.maven;

public class ArtifactId {

	private final String path;

	public ArtifactId(String groupId, String artifactId, String version) {
		path = groupId.replace('.', '/') + "/" + artifactId + "/" + version + "/" + artifactId + "-" + version + ".jar";
	}

	public String getPath() {
		return path;
	}
}
