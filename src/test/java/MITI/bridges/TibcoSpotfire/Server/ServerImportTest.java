/*
 * Starts a local HTTP server before each test and stops it after, serving a library folder of
 * three .dxp documents. Each document is a zip holding the same AnalysisDocument.xml. The tests
 * drive the server import front end: a full import followed by an incremental one, a login with a
 * wrong password, a library browse, and one download task for a missing item. The fields server
 * and url are set in startServer and read by the options helper and the tests. Logs are captured
 * from System.out through TestSupport.logOf.
 */
package MITI.bridges.TibcoSpotfire.Server;

import static MITI.bridges.TibcoSpotfire.TestSupport.ENVIRONMENT;
import static MITI.bridges.TibcoSpotfire.TestSupport.LOGGER;
import static MITI.bridges.TibcoSpotfire.TestSupport.logOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static standin.SpotfireServer.id;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Server.Common.Item;
import MITI.bridges.TibcoSpotfire.Server.Common.SpotfireClient;
import MITI.bridges.TibcoSpotfire.Server.Import.FileDownloadTask;
import MITI.bridges.TibcoSpotfire.Server.Import.MIRTibcoSpotfireServerImportInterface;
import MITI.bridges.TibcoSpotfire.TestSupport;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.javabridgeinterface.MimbOptions;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.SpotfireServer;

public class ServerImportTest {

	/**
	 * One front end instance serves every test. Each call gets the current server's URL through
	 * its options.
	 */
	private static final MIRTibcoSpotfireServerImportInterface FRONT_END = new MIRTibcoSpotfireServerImportInterface();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		File library = folder.newFolder("library");
		// Sales holds two documents, so choosing the Sales folder alone selects Q1 and Q2.
		for (String document : new String[] { "Sales/Q1.dxp", "Sales/Q2.dxp", "Marketing/Campaigns.dxp" }) {
			File dxp = new File(library, document);
			dxp.getParentFile().mkdirs();
			try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dxp))) {
				zip.putNextEntry(new ZipEntry("AnalysisDocument.xml"));
				zip.write(Files.readAllBytes(Paths.get("samples/dxp/AnalysisDocument.xml")));
			}
		}
		// Port 0 lets the system pick a free port. The strings client/secret match the login
		// options below, and reader:pass matches the download user and password used in the first
		// test.
		server = SpotfireServer.start(library, 0, "client", "secret", "reader:pass");
		// The bound port is read back because 0 was asked for. The /spotfire prefix is the path
		// that the logged requests show.
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/spotfire";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Prepends the server URL and login to the test's own ids and values. TestSupport.options
	 * stores them in order into a map, so a later repeated id wins. For example, options("Login
	 * Password", "wrong") ends with the password "wrong", not "secret".
	 */
	private MimbOptions options(String... idsAndValues) {
		return TestSupport.options(Stream.concat(Stream.of("Server URL", url, "Login User", "client", "Login Password", "secret"),
				Stream.of(idsAndValues)).toArray(String[]::new));
	}

	@Test
	public void importsTheSubsetThenOnlyWhatChanged() throws Exception {
		File model = folder.newFile();
		// The subset is a ';'-separated list: the Sales folder id, the Campaigns document id, and
		// an id that does not exist. Local connections are asked for Q1 only.
		MimbOptions options = options("Library subset", id("Sales") + ";" + id("Marketing/Campaigns.dxp") + ";unknown",
				"Download user", "reader", "Download password", "pass", "Import local connections", id("Sales/Q1.dxp"), "Miscellaneous", "-r");
		String log = logOf(() -> FRONT_END.run("Server", model, options, ENVIRONMENT, LOGGER));
		// The unknown id is logged as an error, but the run still returns and writes the model.
		assertTrue(log, log.contains("ERROR MBI_TSFS_E0016 Could not find library item 'unknown'"));
		assertTrue(log, log.contains("GET /spotfire/library?id=" + id("Sales/Q1.dxp") + " 401\n"));
		// Splitting with limit -1 gives one more piece than there are matches. So 4 means exactly
		// three answers of 200, one per document model checked below.
		assertEquals(log, 4, log.split("GET /spotfire/library\\?id=\\S+ 200\n", -1).length);
		String xml = Files.readString(model.toPath());
		for (String document : new String[] { "Sales/Q1", "Sales/Q2", "Marketing/Campaigns" }) {
			assertTrue(xml, xml.contains("<Model id=\"" + id(document + ".dxp") + "\" name=\"" + document.replaceFirst(".*/", "") + "\">"));
		}
		// Two pieces means exactly one connection="Crm". All three documents carry the same
		// AnalysisDocument.xml, yet only Q1 was named under local connections.
		assertEquals(xml, 2, xml.split("connection=\"Crm\"", -1).length);
		assertFalse(xml, xml.contains("<Page"));

		// This second run uses the same options and model file with the library unchanged. It must
		// send no library request and leave the model file identical.
		log = logOf(() -> FRONT_END.run("Server", model, options, ENVIRONMENT, LOGGER));
		assertFalse(log, log.contains("GET /spotfire/library"));
		assertEquals(xml, Files.readString(model.toPath()));
	}

	@Test
	public void testFailsWithAWrongSecret() {
		try {
			FRONT_END.test("Server", options("Login Password", "wrong"), ENVIRONMENT, LOGGER);
			fail();
		} catch (MIRException e) {
			// The message carries the URL given in the options and the HTTP status line returned
			// by the server.
			assertEquals("An error occured while authenticating with '" + url + "'. HTTP 401 Unauthorized", e.getMessage());
		}
	}

	@Test
	public void browseWritesTheLibrary() throws Exception {
		File file = folder.newFile();
		// Browsing the "Library subset" parameter writes the library tree to the file and logs
		// each item it finds.
		String log = logOf(() -> FRONT_END.browse("Server", file, "Library subset", options(), ENVIRONMENT, LOGGER));
		assertTrue(log, log.contains("STATUS MBI_TSFS_S0008 Browsing library...\n"));
		assertTrue(log, log.contains("DEBUG MBI_TSFS_D0015 Folder 'Sales' contains item 'Q2' of type 'spotfire.dxp' (" + id("Sales/Q2.dxp") + ")"));
		String xml = Files.readString(file.toPath());
		// Items nest under their folder element with the indentation shown. Folders have type
		// spotfire.folder and documents spotfire.dxp.
		assertTrue(xml, xml.contains("<Item id=\"" + id("Sales") + "\" title=\"Sales\" type=\"spotfire.folder\">\n"
				+ "        <Item id=\"" + id("Sales/Q1.dxp") + "\" title=\"Q1\" type=\"spotfire.dxp\"/>"));
	}

	@Test
	public void downloadFailsOnAnAnswerOtherThan200() throws Exception {
		// The client is authenticated before its header is taken for the task.
		SpotfireClient client = new SpotfireClient(url);
		client.authenticate("client", "secret");
		Item item = new Item("unknown", "Unknown", "spotfire.dxp", Calendar.getInstance());
		FileDownloadTask task = new FileDownloadTask(new MIMBCacheResourceFile(folder.newFile()), item,
				client.getDownloadUrl(item), client.getAuthHeader(), 5, 5);
		// call() reports the failure by returning false and logging, not by throwing. The stub
		// DownloadTask catches exceptions and calls displayErrorMessage whenever success is false.
		String log = logOf(() -> assertFalse(task.call()));
		// A debug line with the status comes first, then the error line for the same URL.
		assertTrue(log, log.contains("DEBUG BLIB_D0004 Error downloading from '" + url + "/library?id=unknown': 404\n"
				+ "ERROR MBI_TSFS_E0001 An error occurred while downloading file from '" + url + "/library?id=unknown'"));
	}
}
