// Stand-in Spotfire Server: serves a library folder (folders and .dxp files, ids derived from their
// paths, modified = file time) on 127.0.0.1, at /spotfire, answering the four endpoints that the
// server import calls. It checks the client secret, the bearer token and the download user's Basic
// credentials, and prints each request with its answer's status.
// Usage: SpotfireServer <library folder> <port> <client id> <client secret> [<download user> <download password>]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class SpotfireServer {

	private static final Pattern FOLDER_ID = Pattern.compile("<folderId>([^<]*)</folderId>");
	private final Path library;
	private final String clientId;
	private final String secret;
	private final String basic;
	private final String token = UUID.randomUUID().toString();

	private SpotfireServer(Path library, String clientId, String secret, String basic) {
		this.library = library;
		this.clientId = clientId;
		this.secret = secret;
		this.basic = basic;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]), args[2], args[3], args.length > 5 ? args[4] + ":" + args[5] : null);
		System.out.println("Server URL: http://127.0.0.1:" + server.getAddress().getPort() + "/spotfire");
	}

	/**
	 * Starts the server; port 0 takes a free one. The download credentials are "user:password".
	 */
	public static HttpServer start(File library, int port, String clientId, String secret, String downloadCredentials) throws IOException {
		SpotfireServer handler = new SpotfireServer(library.toPath(), clientId, secret,
				downloadCredentials == null ? null : "Basic " + Base64.getEncoder().encodeToString(downloadCredentials.getBytes(StandardCharsets.UTF_8)));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/spotfire/", handler::handle);
		server.start();
		return server;
	}

	/**
	 * The id of a library item, from its path in the library.
	 */
	public static String id(String path) {
		return UUID.nameUUIDFromBytes(path.getBytes(StandardCharsets.UTF_8)).toString();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		boolean bearer = ("Bearer " + token).equals(authorization);
		int status = 200;
		byte[] answer = new byte[0];
		if (path.endsWith("/oauth2/token")) {
			Map<String, String> form = new HashMap<>();
			for (String pair : body.split("&")) {
				String[] nameAndValue = pair.split("=", 2);
				form.put(nameAndValue[0], URLDecoder.decode(nameAndValue[nameAndValue.length - 1], StandardCharsets.UTF_8));
			}
			status = clientId.equals(form.get("client_id")) && secret.equals(form.get("client_secret")) ? 200 : 401;
			// The token endpoint ignores grant_type and issues one token, fixed when the server
			// starts. That token stays accepted for the server's whole run, even though the answer
			// says expires_in 3600. A real OAuth server checks the grant type and stops accepting
			// a token once it has expired.
			answer = ("{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}").getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/library") && (bearer || basic != null && basic.equals(authorization))) {
			Path document = find(String.valueOf(exchange.getRequestURI().getQuery()).replaceFirst("^id=", ""));
			status = document == null || Files.isDirectory(document) ? 404 : 200;
			answer = status == 200 ? Files.readAllBytes(document) : answer;
		} else if (path.endsWith("/library")) {
			exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"Spotfire\"");
			status = 401;
		} else if (!bearer) {
			status = 401;
		} else if (path.endsWith("/manifest")) {
			// The version and build are fixed here, unlike a real Spotfire Server, whose manifest
			// reports its own version.
			answer = "{\"version\":\"14.0.0\",\"build\":\"1\"}".getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/api/soap/LibraryService")) {
			Matcher folderId = FOLDER_ID.matcher(body);
			Path folder = folderId.find() ? find(folderId.group(1)) : null;
			status = folder == null ? 500 : 200;
			answer = status == 200 ? children(folder).getBytes(StandardCharsets.UTF_8) : answer;
		} else {
			status = 404;
		}
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status);
		exchange.sendResponseHeaders(status, status == 200 ? answer.length : -1);
		exchange.getResponseBody().write(status == 200 ? answer : new byte[0]);
		exchange.close();
	}

	/**
	 * The folder or document of this id; the library itself for an empty id.
	 */
	private Path find(String id) throws IOException {
		try (Stream<Path> paths = Files.walk(library)) {
			return paths.filter(path -> id.isEmpty() ? path.equals(library) : id(library.relativize(path).toString()).equals(id))
					.findFirst().orElse(null);
		}
	}

	private String children(Path folder) throws IOException {
		StringBuilder items = new StringBuilder("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><getChildrenResponse>");
		try (Stream<Path> paths = Files.list(folder).sorted()) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				String name = path.getFileName().toString();
				if (Files.isDirectory(path) || name.endsWith(".dxp")) {
					items.append("<item><id>").append(id(library.relativize(path).toString()))
							.append("</id><title>").append(name.replaceFirst("\\.dxp$", "").replace("&", "&amp;").replace("<", "&lt;"))
							.append("</title><type>").append(Files.isDirectory(path) ? "spotfire.folder" : "spotfire.dxp")
							.append("</type><modified>").append(Instant.ofEpochMilli(path.toFile().lastModified()))
							.append("</modified></item>");
				}
			}
		}
		return items.append("</getChildrenResponse></soap:Body></soap:Envelope>").toString();
	}
}
