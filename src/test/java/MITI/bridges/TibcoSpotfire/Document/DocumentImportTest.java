/*
 * Runs the document import end to end through MIRTibcoSpotfireImportInterface. Each test zips
 * sample entries from samples/dxp into a temporary .dxp, runs the "Document" bridge into a
 * temporary model file, and checks the resulting XML, the log or the exception message. The
 * TemporaryFolder rule gives each test fresh files.
 */
package MITI.bridges.TibcoSpotfire.Document;

import static MITI.bridges.TibcoSpotfire.TestSupport.ENVIRONMENT;
import static MITI.bridges.TibcoSpotfire.TestSupport.LOGGER;
import static MITI.bridges.TibcoSpotfire.TestSupport.logOf;
import static MITI.bridges.TibcoSpotfire.TestSupport.options;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.MIRTibcoSpotfireImportInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentImportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The README's sample, zipped into a .dxp with the given entries.
	 */
	private File dxp(String... entries) throws Exception {
		File dxp = folder.newFile();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dxp))) {
			for (String entry : entries) {
				zip.putNextEntry(new ZipEntry(entry));
				// Each entry name doubles as the sample file name, so only entries present under
				// samples/dxp can be zipped.
				zip.write(Files.readAllBytes(Paths.get("samples/dxp", entry)));
			}
		}
		return dxp;
	}

	private String run(String... options) throws Exception {
		File model = folder.newFile();
		new MIRTibcoSpotfireImportInterface().run("Document", model, options(options), ENVIRONMENT, LOGGER);
		return Files.readString(model.toPath());
	}

	@Test
	public void importsTablesSourcesAndPages() throws Exception {
		File dxp = dxp("AnalysisDocument.xml", "Preview.png");
		// The whole output is compared with the expected file, so any change in element order,
		// attribute order or indentation must be mirrored there.
		String log = logOf(() -> assertEquals(Files.readString(Paths.get("src/test/resources/sales-model.xml")),
				run("File", dxp.getPath(), "Document name", "Sales report")));
		// The sample holds a producer of an unsupported type, which must produce a warning and not
		// stop the import.
		assertTrue(log, log.contains("WARNING MBI_TISF_W0006 Unable to import data producer 'InformationLinkDataContext'."));
	}

	@Test
	public void removesPagesAndAddsThePreviewImage() throws Exception {
		// Both flags are given in one option, separated by whitespace, as importDocument splits
		// them.
		String xml = run("File", dxp("AnalysisDocument.xml", "Preview.png").getPath(), "Miscellaneous", "-r -pi");
		assertFalse(xml, xml.contains("<Page"));
		// Only the start of the Base64 text is compared, which shows the image bytes were read and
		// encoded.
		assertTrue(xml, xml.contains("<PreviewImage>iVBORw0KGgo"));
	}

	@Test
	public void rejectsAFileThatIsNotADxp() throws Exception {
		// The two inputs fail at different steps. The zip passes open and then fails readDocument;
		// the text file fails open with the zip library's own error.
		File zip = dxp("Preview.png");
		File text = new File("samples/sales.stdf");
		for (File file : new File[] { zip, text }) {
			try {
				run("File", file.getPath());
				fail();
			} catch (MIRException e) {
				assertEquals(file == zip ? "Unable to parse DXP '" + zip + "'. Could not find 'AnalysisDocument.xml'"
						: "Unable to open '" + text + "'. The error is: 'zip END header not found'", e.getMessage());
			}
		}
	}
}
