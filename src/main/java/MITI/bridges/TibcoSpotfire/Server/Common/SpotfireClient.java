/*
 * Talks to a Spotfire Server over HTTP. authenticate must run first, since the token it stores is
 * sent as a Bearer Authorization header by every later request. getVersion reads the JSON
 * manifest, and getChildren posts a SOAP envelope to the library service and turns each item
 * element into an Item. Every call goes through request, which writes an optional UTF-8 body and
 * throws on any status other than 200.
 */
package MITI.bridges.TibcoSpotfire.Server.Common;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOMElement;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;
import MITI.util.file.FileUtil;
import MITI.util.rest.RestUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Client of the Spotfire Server API: an OAuth 2.0 token, the server's manifest, and the library
 * items through the SOAP library service.
 */
public class SpotfireClient {

	private final String serverUrl;
	private String token;

	public SpotfireClient(String serverUrl) {
		// Trailing slashes are stripped so that paths starting with "/" join with a single slash;
		// for example, "host/spotfire//" becomes "host/spotfire".
		this.serverUrl = serverUrl.replaceAll("/+$", "");
	}

	/**
	 * Gets a token by the client-credentials grant.
	 */
	public void authenticate(String clientId, String secret) throws MIRException {
		String response;
		try {
			// Both credentials are URL-encoded so that characters such as '&' or '=' in them
			// cannot split the form fields.
			response = request("/oauth2/token", "application/x-www-form-urlencoded", "grant_type=client_credentials&client_id="
					+ URLEncoder.encode(clientId, FileUtil.UTF8) + "&client_secret=" + URLEncoder.encode(secret, FileUtil.UTF8));
		} catch (Exception e) {
			// Every request failure, including a non-200 status, is reported as an authentication
			// error for this server.
			throw new MIRException(MBI_TSFS.ERROR_AUTHENTICATION.getMessage(serverUrl, e.getMessage()));
		}
		try {
			// A response that is not a JSON object, or lacks access_token, throws a
			// RuntimeException here, which is reported together with the raw response.
			token = JsonParser.parseString(response).getAsJsonObject().get("access_token").getAsString();
		} catch (RuntimeException e) {
			throw new MIRException(MBI_TSFS.ERROR_PARSING_AUTHENTICATION_RESPONSE.getMessage(response, e.getMessage()));
		}
	}

	public String getAuthHeader() {
		return "Bearer " + token;
	}

	/**
	 * The server's version and build, from its manifest.
	 */
	public String[] getVersion() throws Exception {
		JsonObject manifest = JsonParser.parseString(request("/manifest", null, null)).getAsJsonObject();
		// Both version and build must be present; a missing member fails the call, and the caller
		// logs the two in this order.
		return new String[] { manifest.get("version").getAsString(), manifest.get("build").getAsString() };
	}

	/**
	 * The items in a folder; in the root folder when the id is empty.
	 */
	public List<Item> getChildren(String folderId) throws Exception {
		// Posted as text/xml; the folder id is written verbatim into the folderId element, and the
		// server import passes "" for the root.
		String response = request("/api/soap/LibraryService", "text/xml; charset=utf-8",
				"<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><getChildren><folderId>"
				+ folderId + "</folderId></getChildren></soap:Body></soap:Envelope>");
		List<Item> items = new ArrayList<>();
		for (MIRDOMElement item : MIRDOMElement.parse(new ByteArrayInputStream(response.getBytes(FileUtil.UTF8))).getChildren("item", true)) {
			Calendar modified = Calendar.getInstance();
			// modified must be an ISO-8601 instant as Instant.parse expects; otherwise the whole
			// listing fails and browse logs the folder as unreadable.
			modified.setTimeInMillis(Instant.parse(text(item, "modified")).toEpochMilli());
			items.add(new Item(text(item, "id"), text(item, "title"), text(item, "type"), modified));
		}
		return items;
	}

	public URL getDownloadUrl(Item document) throws IOException {
		return new URL(serverUrl + "/library?id=" + document.getId());
	}

	private static String text(MIRDOMElement element, String name) {
		// Takes the first child of that name. If there is none, get(0) throws and the listing
		// fails.
		return element.getChildren(name, false).get(0).getText();
	}

	private String request(String path, String contentType, String body) throws Exception {
		HttpURLConnection connection = RestUtil.openConnection(new URL(serverUrl + path));
		// No header is sent before a token exists, which is how the token request itself goes out.
		if (token != null) {
			connection.setRequestProperty("Authorization", getAuthHeader());
		}
		// With no body the request stays a GET; setDoOutput(true) makes HttpURLConnection send a
		// POST.
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(FileUtil.UTF8));
			}
		}
		// Any other status, including redirects and other 2xx codes, becomes an IOException
		// carrying the code and message.
		if (connection.getResponseCode() != 200) {
			throw new IOException("HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
		}
		return RestUtil.readStream(connection.getInputStream(), FileUtil.UTF8.name());
	}
}
