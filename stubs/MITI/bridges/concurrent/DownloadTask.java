// Stand-in for the host's download task: a call downloads once, and shows the error on failure.
package MITI.bridges.concurrent;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.util.log.MIRLogger;

import java.util.concurrent.Callable;

public abstract class DownloadTask implements Callable<Boolean> {

	protected final MIMBCacheResourceFile nativeResource;
	protected final MIRLogger logger = MIRLogger.getLogger();
	protected boolean success;

	protected DownloadTask(MIMBCacheResourceFile nativeResource) {
		this.nativeResource = nativeResource;
	}

	public abstract boolean download() throws Exception;

	public abstract void displayErrorMessage();

	@Override
	public Boolean call() {
		try {
			download();
		} catch (Exception e) {
			success = false;
		}
		if (!success) {
			displayErrorMessage();
		}
		return success;
	}
}
