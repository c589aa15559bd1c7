/*
 * Connects to a Spotfire Server, walks its library tree from a synthetic root with id "" and
 * imports chosen documents into one Models file. importModel browses the whole library into an id
 * map and expands the Library subset ids into documents, where a folder id brings every document
 * below it. Each document is then downloaded into a per-server cache under the temp directory,
 * unless incremental import finds an unchanged copy, and imported by MIRTibcoSpotfireImport into a
 * shared ModelWriter. The browse operation writes the same tree as nested Library and Item
 * elements.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.MIRTibcoSpotfireImport;
import MITI.bridges.TibcoSpotfire.ModelWriter;
import MITI.bridges.TibcoSpotfire.Server.Common.Item;
import MITI.bridges.TibcoSpotfire.Server.Common.SpotfireClient;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.javabridgeinterface.JavaBridge;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.Authenticator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Imports the documents of a Spotfire Server library, each downloaded into a cache and imported by
 * the DXP import, into one multi-model file.
 */
public class MIRTibcoSpotfireServerImport implements JavaBridge {

	@Override
	public void test(MimbOptions options, MIRLogger logger) throws Exception {
		// Only authenticates and reads the server version; the library is not listed.
		connect(options, logger);
	}

	@Override
	public void browse(File file, MimbOptions options, String parameterId, MIRLogger logger) throws Exception {
		SpotfireClient client = connect(options, logger);
		MBI_TSFS.STS_BROWSING_LIBRARY.log(logger);
		ModelWriter writer = new ModelWriter();
		// The id map is thrown away here, because the browse operation needs only the written
		// tree.
		browse(client, new Item("", "/", Item.FOLDER, null), writer, writer.add(writer.document, "Library"), new HashMap<>(), logger);
		writer.write(file);
	}

	@Override
	public void importModel(File modelFile, MimbOptions options, MIRLogger logger) throws Exception {
		String serverUrl = options.getOptionValue(MBI_TSFS.BP_SERVER_URL.getParameterId(), true);
		SpotfireClient client = connect(options, logger);
		Item root = new Item("", "/", Item.FOLDER, null);
		Map<String, Item> items = new HashMap<>();
		// Registering the root under "" lets an empty subset option, which splits into one empty
		// id, select the root and so every document.
		items.put("", root);
		ModelWriter library = new ModelWriter();
		// This library tree is built only to fill the id map and root children; it is never
		// written.
		browse(client, root, library, library.add(library.document, "Library"), items, logger);

		// A LinkedHashSet keeps browse order and imports a document once even when both it and its
		// folder are selected.
		Set<Item> documents = new LinkedHashSet<>();
		// Ids are trimmed after splitting, so "a; b" looks up "a" and "b".
		for (String id : option(options, MBI_TSFS.BP_LIBRARY_SUBSET.getParameterId()).split(";")) {
			Item item = items.get(id.trim());
			if (item == null) {
				MBI_TSFS.LIBRARY_ITEM_NOT_FOUND.log(logger, id);
			} else {
				collect(item, documents);
			}
		}

		String downloadUser = option(options, MBI_TSFS.BP_DOWNLOAD_USER.getParameterId());
		String authHeader = null;
		// Without a download user, downloads reuse the OAuth bearer header. With one, a JVM-wide
		// default Authenticator answers server challenges and authHeader stays null.
		if (downloadUser.isEmpty()) {
			authHeader = client.getAuthHeader();
		} else {
			Authenticator.setDefault(new SpotfireAuthenticator(downloadUser,
					options.getOptionValue(MBI_TSFS.BP_DOWNLOAD_PASSWORD.getParameterId(), false)));
		}
		// Import is incremental unless the option is "false" in any case; an absent value counts
		// as incremental.
		boolean incremental = !"false".equalsIgnoreCase(options.getOptionValue(BLIB.BP_INCREMENTAL_IMPORT.getParameterId(), false));
		// Ids of the documents whose database connections are written. An empty option gives [""],
		// which matches no library id.
		List<String> localConnections = Arrays.asList(option(options, MBI_TSFS.BP_IMPORT_LOCAL_CONNECTIONS.getParameterId()).split(";"));
		String miscellaneous = options.getOptionValue(MBI_TISF.BP_MISCELLANEOUS.getParameterId(), false);
		// Each run of non-word characters in the URL becomes "_", so each server gets its own
		// cache folder.
		File cache = new File(System.getProperty("java.io.tmpdir"), "TibcoSpotfireServerImport/" + serverUrl.replaceAll("\\W+", "_"));
		cache.mkdirs();

		MIRTibcoSpotfireImport documentImport = new MIRTibcoSpotfireImport();
		ModelWriter writer = new ModelWriter();
		Element models = writer.add(writer.document, "Models");
		for (Item document : documents) {
			File file = new File(cache, document.getId() + ".dxp");
			// An unchanged document in the cache is not fetched again.
			boolean cached = incremental && file.lastModified() == document.getModified().getTimeInMillis();
			// The download is tried only when there is no cached copy. A false result from call
			// skips the document without importing it.
			if (cached || new FileDownloadTask(new MIMBCacheResourceFile(file), document, client.getDownloadUrl(document), authHeader, 30, 300).call()) {
				MBI_TSFS.STS_IMPORTING_DOCUMENT.log(logger, document.getTitle(), document.getId());
				// Reset before every document because one import instance is shared by the loop.
				documentImport.setImportConnections(localConnections.contains(document.getId()));
				try {
					// A failing document is logged and the loop goes on with the next one. A
					// document that imports gets its library id as the Model's id attribute.
					documentImport.importDocument(file, document.getTitle(), miscellaneous, writer, models, logger).setAttribute("id", document.getId());
				} catch (Exception e) {
					MBI_TSFS.ERR_IMPORTING_DOCUMENT.log(logger, e, document.getTitle(), document.getId());
				}
			}
		}
		writer.write(modelFile);
	}

	private static String option(MimbOptions options, String parameterId) throws Exception {
		String value = options.getOptionValue(parameterId, false);
		// Absent optional values become "" so callers can split and test emptiness without null
		// checks.
		return value == null ? "" : value;
	}

	/**
	 * Authenticates, and logs the server's version.
	 */
	private SpotfireClient connect(MimbOptions options, MIRLogger logger) throws Exception {
		// Each call builds and authenticates a new client, so test, browse and importModel each
		// connect once.
		SpotfireClient client = new SpotfireClient(options.getOptionValue(MBI_TSFS.BP_SERVER_URL.getParameterId(), true));
		client.authenticate(options.getOptionValue(MBI_TSFS.BP_LOGIN_USER.getParameterId(), true),
				options.getOptionValue(MBI_TSFS.BP_LOGIN_PASSWORD.getParameterId(), true));
		String[] version = client.getVersion();
		MBI_TSFS.STS_CONNECTED_TO_SERVER.log(logger, version[0], version[1]);
		return client;
	}

	/**
	 * Browses the folder's items, depth first: each is written under the parent and kept by id.
	 */
	private void browse(SpotfireClient client, Item folder, ModelWriter writer, Node parent, Map<String, Item> items, MIRLogger logger) {
		try {
			// A folder whose listing fails is logged and keeps no children, so browsing continues
			// with its siblings.
			folder.getChildren().addAll(client.getChildren(folder.getId()));
		} catch (Exception e) {
			MBI_TSFS.ERROR_BROWSING_FOLDER.log(logger, folder.getTitle(), e.getMessage());
		}
		for (Item item : folder.getChildren()) {
			MBI_TSFS.DETECTED_FOLDER_ITEM.log(logger, folder.getTitle(), item.getTitle(), item.getType(), item.getId());
			// Every listed item, folder or document, is entered in the map, which importModel's
			// subset lookup relies on.
			items.put(item.getId(), item);
			Element element = writer.add(parent, "Item", "id", item.getId(), "title", item.getTitle(), "type", item.getType());
			if (item.isFolder()) {
				browse(client, item, writer, element, items, logger);
			}
		}
	}

	/**
	 * The documents of an item: itself, or those under a folder.
	 */
	private void collect(Item item, Set<Item> documents) {
		// A folder is never added itself; its documents are reached through the recursion. A
		// document has no children, so the loop does nothing for it.
		if (!item.isFolder()) {
			documents.add(item);
		}
		for (Item child : item.getChildren()) {
			collect(child, documents);
		}
	}
}
