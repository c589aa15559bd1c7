// Stand-in for the host's cache: a file that outlives the run.
package MITI.bridges.cache;

import java.io.File;

public class MIMBCacheResourceFile {

	private final File file;

	public MIMBCacheResourceFile(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
