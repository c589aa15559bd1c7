/*
 * Opens a .dxp as a zip archive, parses its AnalysisDocument.xml entry and writes one Model
 * element. The Model holds a Table per data table, each with Column children and a Source from its
 * producers, then Page and Visual elements and, if asked, the preview image in Base64. test only
 * opens and parses the archive, then configures the evaluator. importModel builds a fresh
 * ModelWriter and writes it to the model file. importDocument can also be called with a shared
 * writer and parent, as the server import does, and one instance then serves many documents.
 */
package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnProducerContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.PrivateEmbeddedDataContext;
import MITI.bridges.TibcoSpotfire.ModelWriter;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridgeinterface.JavaBridge;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Imports a Spotfire Analysis Document (.dxp): its data tables with their columns and sources, its
 * pages with their visuals, and its preview image.
 */
public class MIRTibcoSpotfireImport implements JavaBridge {

	/**
	 * readDocument rejects an archive that lacks an entry of this name, reporting it as not a DXP.
	 */
	private static final String DOCUMENT_ENTRY = "AnalysisDocument.xml";
	private static final String PREVIEW_ENTRY = "Preview.png";
	/**
	 * Matched against the producer Object's Type attribute; such producers get a plain
	 * ColumnProducerContext.
	 */
	private static final String DATABASE_CONTEXT = "DatabaseDataContext";

	private final DOMUtil domUtil = new DOMUtil();
	private final SpotfireExpressionEvaluator evaluator = new SpotfireExpressionEvaluator();
	/**
	 * Set after the first evaluator.configure() in importTable. Later constant columns, including
	 * those in later importDocument calls on the same instance, then reuse the configured
	 * evaluator.
	 */
	private boolean configured;
	/**
	 * Read for every producer in importTable. It is true by default, so a standalone import writes
	 * connection, connectionType and query; the server import resets it before each document.
	 */
	private boolean importConnections = true;

	/**
	 * Whether the tables' database connections are kept in the model.
	 */
	public void setImportConnections(boolean importConnections) {
		this.importConnections = importConnections;
	}

	@Override
	public void test(MimbOptions options, MIRLogger logger) throws Exception {
		File file = new File(options.getOptionValue(MBI_TISF.BP_FILE.getParameterId(), true));
		// The archive is closed by try-with-resources before configure runs, so a bad file is
		// reported before any evaluator setup problem.
		try (ZipFile zip = open(file)) {
			readDocument(zip, file);
		}
		// test configures unconditionally, whereas importTable configures only when a constant
		// expression appears, so a test run always checks the evaluator setup.
		evaluator.configure();
	}

	@Override
	public void importModel(File modelFile, MimbOptions options, MIRLogger logger) throws Exception {
		File file = new File(options.getOptionValue(MBI_TISF.BP_FILE.getParameterId(), true));
		String name = options.getOptionValue(MBI_TISF.BP_DOCUMENT_NAME.getParameterId(), false);
		ModelWriter writer = new ModelWriter();
		// An absent or empty Document name falls back to the file name without its extension; for
		// example, "sales.dxp" gives the model name "sales".
		importDocument(file, name == null || name.isEmpty() ? ModelWriter.nameOf(file) : name,
				options.getOptionValue(MBI_TISF.BP_MISCELLANEOUS.getParameterId(), false), writer, writer.document, logger);
		writer.write(modelFile);
	}

	/**
	 * Imports the document as a Model element under the parent.
	 */
	public Element importDocument(File file, String name, String miscellaneous, ModelWriter writer, Node parent, MIRLogger logger) throws Exception {
		// String.valueOf turns a null option into "null", which matches no flag. "-r -pi" splits
		// into "-r" and "-pi". Flags must be whole tokens, so "-rpi" enables neither.
		List<String> options = Arrays.asList(String.valueOf(miscellaneous).trim().split("\\s+"));
		try (ZipFile zip = open(file)) {
			MIRDOMElement document = readDocument(zip, file);
			Element model = writer.add(parent, "Model", "name", name);
			for (MIRDOMElement table : domUtil.getFieldObjects(document, "DataTables")) {
				importTable(table, writer, model, logger);
			}
			// "-r" leaves out every Page and Visual; tables are written either way.
			if (!options.contains("-r")) {
				for (MIRDOMElement page : domUtil.getFieldObjects(document, "Pages")) {
					Element pageElement = writer.add(model, "Page", "name", domUtil.getFieldStringValue(page, "Title"));
					for (MIRDOMElement visual : domUtil.getFieldObjects(page, "Visuals")) {
						writer.add(pageElement, "Visual", "name", domUtil.getFieldStringValue(visual, "Title"), "type", visual.getAttribute("Type"));
					}
				}
			}
			// A missing Preview.png is skipped without a message even when "-pi" is given.
			ZipEntry preview = zip.getEntry(PREVIEW_ENTRY);
			if (options.contains("-pi") && preview != null) {
				byte[] image = zip.getInputStream(preview).readAllBytes();
				writer.add(model, "PreviewImage").setTextContent(Base64.getEncoder().encodeToString(image));
			}
			// Returned so the caller can add attributes; the server import sets the library id on
			// it.
			return model;
		}
	}

	private void importTable(MIRDOMElement table, ModelWriter writer, Element model, MIRLogger logger) throws MIRException {
		String tableName = domUtil.getFieldStringValue(table, "Name");
		MBI_TISF.STS_IMPORTING_TABLE.log(logger, tableName);
		Element tableElement = writer.add(model, "Table", "name", tableName);
		for (MIRDOMElement column : domUtil.getFieldObjects(table, "Columns")) {
			String expression = domUtil.getFieldStringValue(column, "Expression");
			// value stays null for expressions that reference columns, so ModelWriter.add leaves
			// the value attribute out. For example, "42" is evaluated, while "[Price] * 2" is not.
			Object value = null;
			// An expression that names no column is a constant: its value is kept.
			if (expression != null && !expression.contains("[")) {
				if (!configured) {
					evaluator.configure();
					configured = true;
				}
				value = evaluator.evaluateExpression(expression);
			}
			// Null name, type or expression fields are left out as attributes rather than written
			// empty.
			writer.add(tableElement, "Column", "name", domUtil.getFieldStringValue(column, "Name"),
					"type", domUtil.getFieldStringValue(column, "DataType"), "expression", expression,
					"value", value == null ? null : value.toString());
		}
		for (MIRDOMElement producer : domUtil.getFieldObjects(table, "Producer")) {
			String kind = producer.getAttribute("Type");
			// Only two producer types are understood; any other kind leaves context null. The
			// test's 'InformationLinkDataContext' producer, for instance, is logged as a warning
			// and the table is kept without that Source.
			ColumnProducerContext context = kind.equals("PrivateEmbeddedDataContext") ? new PrivateEmbeddedDataContext()
					: kind.equals(DATABASE_CONTEXT) ? new ColumnProducerContext() : null;
			if (context == null) {
				MBI_TISF.UNKNOWN_DATA_PRODUCER.log(logger, kind);
			} else {
				context.parse(producer, domUtil);
				context.write(writer, tableElement, importConnections);
			}
		}
	}

	/**
	 * An IOException is wrapped with the file and its message. A plain text file, for example,
	 * fails with "zip END header not found", as the test shows.
	 */
	private static ZipFile open(File file) throws MIRException {
		try {
			return new ZipFile(file);
		} catch (IOException e) {
			throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file, e.getMessage()));
		}
	}

	private static MIRDOMElement readDocument(ZipFile zip, File file) throws Exception {
		ZipEntry entry = zip.getEntry(DOCUMENT_ENTRY);
		if (entry == null) {
			throw new MIRException(MBI_TISF.NOT_DXP_FORMAT.getMessage(file, DOCUMENT_ENTRY));
		}
		// The whole entry is parsed into an in-memory element tree, which DOMUtil then reads by
		// Field name.
		return MIRDOMElement.parse(zip.getInputStream(entry));
	}
}
