package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.ModelWriter;
import MITI.bridges.dom.MIRDOMElement;

import org.w3c.dom.Element;

/**
 * The producer of a data table's columns: its kind and, for a database connection, the
 * connection's name, type and query.
 */
public class ColumnProducerContext {

	private String kind;
	private String connection;
	private String connectionType;
	private String query;

	public ColumnProducerContext() {
	}

	public void parse(MIRDOMElement element, DOMUtil domUtil) {
		kind = element.getAttribute("Type");
		connection = domUtil.getFieldStringValue(element, "ConnectionName");
		connectionType = domUtil.getFieldStringValue(element, "ConnectionType");
		query = domUtil.getFieldStringValue(element, "Query");
	}

	/**
	 * Writes the table's source, with its connection only when connections are imported.
	 */
	public void write(ModelWriter writer, Element table, boolean withConnection) {
		if (withConnection) {
			writer.add(table, "Source", "kind", kind, "connection", connection, "connectionType", connectionType, "query", query);
		} else {
			writer.add(table, "Source", "kind", kind);
		}
	}
}
