// Stand-in for the host's DOM element.
package MITI.bridges.dom;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MIRDOMElement {

	private final Element element;

	private MIRDOMElement(Element element) {
		this.element = element;
	}

	public static MIRDOMElement parse(InputStream stream) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return new MIRDOMElement(factory.newDocumentBuilder().parse(stream).getDocumentElement());
	}

	public String getAttribute(String name) {
		return element.getAttribute(name);
	}

	public String getText() {
		return element.getTextContent().trim();
	}

	/** The child elements of this local name, or all of them below this one when deep. */
	public List<MIRDOMElement> getChildren(String localName, boolean deep) {
		List<MIRDOMElement> children = new ArrayList<>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				MIRDOMElement child = new MIRDOMElement((Element) node);
				if (localName.equals(node.getLocalName())) {
					children.add(child);
				} else if (deep) {
					children.addAll(child.getChildren(localName, true));
				}
			}
		}
		return children;
	}
}
