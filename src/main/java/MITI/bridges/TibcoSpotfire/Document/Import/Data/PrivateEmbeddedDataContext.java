/*
 * Parses a column-producing data context from a DOM element: the inherited parse runs first, then
 * the element's Id field is read through DOMUtil.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

public class PrivateEmbeddedDataContext extends ColumnProducerContext {
	
	public PrivateEmbeddedDataContext() {
		super();
	}
	
	@Override
	public void parse(MIRDOMElement element, DOMUtil domUtil) {
		super.parse(element, domUtil);
		domUtil.getFieldStringValue(element, "Id"); //$NON-NLS-1$
	}
	
}
