/*
 * Downloads one server item into its cache resource file over HTTP, as a task built on the
 * inherited DownloadTask contract. download() streams the URL into the resource's file through
 * downloadWebPageToFile. It accepts the result only if that file exists and is non-empty, then
 * stamps the file with the item's modification time. Errors are logged rather than thrown, and
 * displayErrorMessage reports the URL afterwards.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.bridges.TibcoSpotfire.Server.Common.Item;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Calendar;

public class FileDownloadTask extends DownloadTask {

	private URL url;
	private String authHeader;
	/**
	 * Both timeouts are held in seconds; they are multiplied by 1000 before reaching the
	 * connection, so a value of 30 becomes 30000 ms.
	 */
	private int connectTimeout;
	private int readTimeout;
	private Item item;
	
	public FileDownloadTask(MIMBCacheResourceFile nativeResource, Item item, URL url, String authHeader, int connectTimeout, int readTimeout) {
		super(nativeResource);
		this.url = url;
		this.authHeader = authHeader;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.item = item;
	}
	
	@Override
	public boolean download() throws Exception {
		File targetFile = nativeResource.getFile();
		// success is the inherited flag: it is overwritten here and forced to false below when the
		// file is missing or empty, even after an HTTP 200.
		success = downloadWebPageToFile(url, targetFile, logger);
		
		if (success && targetFile.exists() && targetFile.length() > 0) {
			Calendar lastModified = item.getModified();
			if (lastModified != null) {
				// Copies the item's modification time onto the file; with no modified date, the
				// file keeps the time it was written.
				targetFile.setLastModified(lastModified.getTimeInMillis());
			}
		} else {
			success = false;
		}
		return success;
	}
	
	/**only downloads web pages, not embedded images
	 * 
	 * @param pageUrl the page to download
	 * @param targetFile the file to write to
	 * @param logger the logger for download errors
	 * @return true if success
	 */
	private boolean downloadWebPageToFile(URL pageUrl, File targetFile, MIRLogger logger) {

		HttpURLConnection webConnection = null;

		try {
			
			webConnection = RestUtil.openConnection(pageUrl);			
			// setDefaultUseCaches changes the default for URLConnections opened afterwards, not
			// only for this one.
			webConnection.setDefaultUseCaches(false);
			webConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; Trident/7.0; rv:11.0) like Gecko");
			if (authHeader != null) {
				webConnection.setRequestProperty("Authorization", authHeader);
			}
			webConnection.setConnectTimeout(connectTimeout * 1000);
			webConnection.setReadTimeout(readTimeout * 1000);			
			webConnection.connect();
			int code = webConnection.getResponseCode();
			
			// Any status other than 200, including other 2xx codes, is logged with its code and
			// then falls through to return false.
			if (code != HttpURLConnection.HTTP_OK) {
				BLIB.DBG_ERROR_DOWNLOADING_FROM_URL.log(logger, pageUrl.toString(), String.valueOf(code));
			} else {
				try(BufferedInputStream webPageStream = new BufferedInputStream(webConnection.getInputStream())) {
					RestUtil.downloadFile(webPageStream,targetFile);
				}
				// The finally block still disconnects after this return.
				return true;
			}

		} catch (IllegalStateException | IOException | GeneralSecurityException e) {
			// Only these exception types are caught; any other runtime exception propagates out of
			// download().
			BLIB.DBG_ERROR_DOWNLOADING_FROM_URL.log(logger, e, pageUrl.toString(), e.getMessage());
			return false;
		} finally {
			if (webConnection != null) {
				webConnection.disconnect();
			}
		}
		return false;
	}

	@Override
	public void displayErrorMessage() {
		MBI_TSFS.ERR_ERROR_DOWNLOADING_FILE.log(logger, url.toString());
	}
}
