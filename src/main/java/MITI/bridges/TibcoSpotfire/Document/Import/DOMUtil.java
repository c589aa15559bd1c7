package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.bridges.dom.MIRDOMElement;

import java.util.Collections;
import java.util.List;

/**
 * Reads the serialized objects of AnalysisDocument.xml: Object elements whose fields are Field
 * children, a field's value being text or nested objects.
 */
public class DOMUtil {

	private MIRDOMElement getField(MIRDOMElement object, String name) {
		for (MIRDOMElement field : object.getChildren("Field", false)) {
			if (name.equals(field.getAttribute("Name"))) {
				return field;
			}
		}
		return null;
	}

	public String getFieldStringValue(MIRDOMElement object, String name) {
		MIRDOMElement field = getField(object, name);
		return field == null ? null : field.getText();
	}

	public List<MIRDOMElement> getFieldObjects(MIRDOMElement object, String name) {
		MIRDOMElement field = getField(object, name);
		return field == null ? Collections.emptyList() : field.getChildren("Object", false);
	}
}
