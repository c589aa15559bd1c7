// Stand-in for the host's bridge list: builds a specification from the bridge's description
// literal, the key "<bridge>_description" in the collection that the prefix names.
package MITI.bridges.mimb;

import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.util.text.TextLiteralCollection;

public class MIRModelBridges {

	public static BridgeSpecification buildSpecification(String bridgeId, boolean isExport, MBLST bridge, String prefix, Class<?> frontEnd) {
		String key = bridge.name().toLowerCase() + "_description";
		return new BridgeSpecification(bridgeId, TextLiteralCollection.getCollection(prefix).getLiteral(key).toString());
	}
}
