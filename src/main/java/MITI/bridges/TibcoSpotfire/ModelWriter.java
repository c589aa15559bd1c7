package MITI.bridges.TibcoSpotfire;

import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.util.log.MIRLogger;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes the model file that the bridges share: plain XML, Model > Table > Column.
 */
public class ModelWriter {

	public final Document document;

	public ModelWriter() throws Exception {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	/**
	 * Adds an element under the parent, with the attributes given as name and value pairs; a null
	 * value is left out.
	 */
	public Element add(Node parent, String tag, String... attributes) {
		Element element = document.createElement(tag);
		for (int i = 0; i < attributes.length; i += 2) {
			if (attributes[i + 1] != null) {
				element.setAttribute(attributes[i], attributes[i + 1]);
			}
		}
		parent.appendChild(element);
		return element;
	}

	public void write(File file) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(file));
	}

	/**
	 * The file's name without its extension, which names the model or table read from it.
	 */
	public static String nameOf(File file) {
		return file.getName().replaceFirst("\\.[^.]*$", "");
	}

	/**
	 * Writes a model of one table named after the file, with its columns and their types.
	 */
	public static void writeTable(File modelFile, File file, String[] names, String[] types, MIRLogger logger) throws Exception {
		String name = nameOf(file);
		MBI_TISF.STS_IMPORTING_TABLE.log(logger, name);
		ModelWriter writer = new ModelWriter();
		Element table = writer.add(writer.add(writer.document, "Model", "name", name), "Table", "name", name);
		for (int i = 0; i < names.length; i++) {
			writer.add(table, "Column", "name", names[i], "type", i < types.length ? types[i] : null);
		}
		writer.write(modelFile);
	}
}
