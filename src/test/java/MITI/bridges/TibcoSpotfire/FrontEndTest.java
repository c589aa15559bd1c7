/*
 * Checks the bridge front ends rather than the imports themselves. Specifications must be fully
 * expanded, with no leftover "${" placeholders. Parameter listings must mark mandatory options
 * with a leading "* ", the three file bridges must refuse browse, and a missing mandatory option
 * must be rejected with a message naming it.
 */
package MITI.bridges.TibcoSpotfire;

import static MITI.bridges.TibcoSpotfire.TestSupport.ENVIRONMENT;
import static MITI.bridges.TibcoSpotfire.TestSupport.LOGGER;
import static MITI.bridges.TibcoSpotfire.TestSupport.options;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.MIRTibcoSpotfireImportInterface;
import MITI.bridges.TibcoSpotfire.Sbdf.Import.MIRTibcoSpotfireSbdfImportInterface;
import MITI.bridges.TibcoSpotfire.Server.Import.MIRTibcoSpotfireServerImportInterface;
import MITI.bridges.TibcoSpotfire.Stdf.Import.MIRTibcoSpotfireStdfImportInterface;
import MITI.bridges.javabridgeinterface.BridgeInterface;

import java.io.File;

import org.junit.Test;

public class FrontEndTest {

	/**
	 * The bridges that take a File option; the server bridge is left out because it does support
	 * browse.
	 */
	private static final BridgeInterface[] FILE_BRIDGES = { new MIRTibcoSpotfireImportInterface(),
			new MIRTibcoSpotfireSbdfImportInterface(), new MIRTibcoSpotfireStdfImportInterface() };

	@Test
	public void specificationsAreFullyExpanded() throws Exception {
		String stdf = new MIRTibcoSpotfireStdfImportInterface().getSpecification("Stdf").toString();
		// Only the STDF specification's opening text is compared exactly, including its blank line
		// before REQUIREMENTS.
		assertTrue(stdf, stdf.startsWith("Stdf\nThis import bridge imports a Tibco Spotfire Stdf file.\n\nREQUIREMENTS\n"));
		// FILE_BRIDGES[2], the STDF bridge, is already checked above, so the server bridge takes
		// its place.
		for (BridgeInterface frontEnd : new BridgeInterface[] { FILE_BRIDGES[0], FILE_BRIDGES[1], new MIRTibcoSpotfireServerImportInterface() }) {
			String specification = frontEnd.getSpecification("id").toString();
			assertFalse(specification, specification.contains("${"));
			assertTrue(specification, specification.contains("\nSUPPORT"));
		}
	}

	@Test
	public void parametersShowWhatIsMandatory() throws Exception {
		String sbdf = new MIRTibcoSpotfireSbdfImportInterface().getParameters().toString();
		// A leading "* " marks a mandatory parameter and two spaces an optional one, as the
		// Download user line shows.
		assertTrue(sbdf, sbdf.contains("* File (File, FILE") && sbdf.contains("* Sbdf Library (Sbdf Library, FILE"));
		String server = new MIRTibcoSpotfireServerImportInterface().getParameters().toString();
		assertTrue(server, server.contains("* Login Password (Login password, PASSWORD") && server.contains("  Download user (Download user, STRING"));
		assertFalse(server, server.contains("${"));
	}

	@Test
	public void fileBridgesDoNotBrowse() {
		for (BridgeInterface frontEnd : FILE_BRIDGES) {
			try {
				// The same call is made on each bridge. The expected message accepts any bridge
				// name of the form TibcoSpotfire...Import.
				frontEnd.browse("id", new File("target/browse.xml"), "File", options(), ENVIRONMENT, LOGGER);
				fail();
			} catch (MIRException e) {
				assertTrue(e.getMessage(), e.getMessage().matches("The bridge 'TibcoSpotfire\\w*Import' does not support the operation 'browse'."));
			}
		}
	}

	@Test
	public void mandatoryOptionMustHaveAValue() {
		try {
			// File is given but Sbdf Library is left out, so the failure must name that option.
			new MIRTibcoSpotfireSbdfImportInterface().test("Sbdf", options("File", "samples/sales.sbdf"), ENVIRONMENT, LOGGER);
			fail();
		} catch (MIRException e) {
			assertEquals("The mandatory option 'Sbdf Library' has no value.", e.getMessage());
		}
	}
}
