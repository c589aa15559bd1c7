/*
 * Checks the SBDF import front end in two ways. The first runs it on a sample file and looks for
 * the table in the model XML it writes. The second calls its connection test on a file that does
 * not start like an SBDF file and expects it to be refused.
 */
package MITI.bridges.TibcoSpotfire.Sbdf;

import static MITI.bridges.TibcoSpotfire.TestSupport.ENVIRONMENT;
import static MITI.bridges.TibcoSpotfire.TestSupport.LOGGER;
import static MITI.bridges.TibcoSpotfire.TestSupport.options;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Sbdf.Import.MIRTibcoSpotfireSbdfImportInterface;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SbdfImportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void importsTheTableWithTypedColumns() throws Exception {
		File model = folder.newFile("model.xml");
		// Both paths are relative, so the test must run from the project root. The jar path is
		// passed as the "Sbdf Library" option.
		new MIRTibcoSpotfireSbdfImportInterface().run("Sbdf", model,
				options("File", "samples/sales.sbdf", "Sbdf Library", "target/sbdf.jar"), ENVIRONMENT, LOGGER);
		String xml = Files.readString(model.toPath());
		// The expected fragment holds the exact indentation and line breaks. It lists the columns
		// in file order, with SBDF type names such as Int and Double. Any change to the writer's
		// layout breaks this match.
		assertTrue(xml, xml.contains("<Table name=\"sales\">\n        <Column name=\"Region\" type=\"String\"/>\n"
				+ "        <Column name=\"Units\" type=\"Int\"/>\n        <Column name=\"Price\" type=\"Double\"/>\n    </Table>"));
	}

	@Test
	public void rejectsAFileThatIsNotSbdf() {
		try {
			// The STDF sample does not begin with the section 1 start that FileHeader.section
			// reads, so opening it throws before any table is read.
			new MIRTibcoSpotfireSbdfImportInterface().test("Sbdf",
					options("File", "samples/sales.stdf", "Sbdf Library", "target/sbdf.jar"), ENVIRONMENT, LOGGER);
			fail();
		} catch (MIRException e) {
			// The front end wraps the IOException text from FileHeader.section in its own "Unable
			// to open" wording.
			assertEquals("Unable to open 'samples/sales.stdf'. The error is: 'not an SBDF file: section 1 expected'", e.getMessage());
		}
	}
}
