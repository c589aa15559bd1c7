// Stand-in for the host's model manager: the file that a bridge writes.
package MITI.sdk.mix;

import java.io.File;

public class MIRMixManager {

	public static File getModelFile(File file) {
		return file;
	}

	public static File getMultiModelFile(File file) {
		return file;
	}
}
