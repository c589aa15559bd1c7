// Stand-in for the host's HTTP utilities.
package MITI.util.rest;

import MITI.MIRException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;

public class RestUtil {

	public static String readStream(InputStream stream, String charsetName) throws MIRException {
		try (InputStream in = stream) {
			return new String(in.readAllBytes(), charsetName);
		} catch (IOException e) {
			throw new MIRException(e.toString());
		}
	}

	public static HttpURLConnection openConnection(URL url) throws IOException, GeneralSecurityException {
		return (HttpURLConnection) url.openConnection();
	}

	public static void downloadFile(InputStream stream, File file) throws IOException {
		Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
