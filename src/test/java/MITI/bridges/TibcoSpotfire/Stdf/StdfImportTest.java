/*
 * Checks the STDF import front end. It runs on the sample file and the test looks for the typed
 * table in the written model. It also expects the connection test to refuse a small text file that
 * does not have the expected format.
 */
package MITI.bridges.TibcoSpotfire.Stdf;

import static MITI.bridges.TibcoSpotfire.TestSupport.ENVIRONMENT;
import static MITI.bridges.TibcoSpotfire.TestSupport.LOGGER;
import static MITI.bridges.TibcoSpotfire.TestSupport.options;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Stdf.Import.MIRTibcoSpotfireStdfImportInterface;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StdfImportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void importsTheTableWithTypedColumns() throws Exception {
		File model = folder.newFile("model.xml");
		// Unlike the SBDF test, no library jar option is given; only the file path is passed.
		new MIRTibcoSpotfireStdfImportInterface().run("Stdf", model, options("File", "samples/sales.stdf"), ENVIRONMENT, LOGGER);
		String xml = Files.readString(model.toPath());
		// The expected table has four columns, including Sold of type Date. The names Integer and
		// Real differ from the SBDF bridge's Int and Double for the same sample. Indentation and
		// line breaks must match exactly.
		assertTrue(xml, xml.contains("<Table name=\"sales\">\n        <Column name=\"Region\" type=\"String\"/>\n"
				+ "        <Column name=\"Units\" type=\"Integer\"/>\n        <Column name=\"Price\" type=\"Real\"/>\n"
				+ "        <Column name=\"Sold\" type=\"Date\"/>\n    </Table>"));
	}

	@Test
	public void rejectsAFileThatIsNotStdf() throws Exception {
		File file = folder.newFile("sales.stdf");
		// Two lines that look like names and then types are still not accepted as an STDF file.
		Files.writeString(file.toPath(), "Region;Units\nString;Integer\n");
		try {
			new MIRTibcoSpotfireStdfImportInterface().test("Stdf", options("File", file.getPath()), ENVIRONMENT, LOGGER);
			fail();
		} catch (MIRException e) {
			// The message holds the path exactly as File.toString gives it.
			assertEquals("Unexpected file format for '" + file + "'.", e.getMessage());
		}
	}
}
