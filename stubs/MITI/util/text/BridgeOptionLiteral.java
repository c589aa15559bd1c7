// Stand-in for the host's bridge option: a parameter id, its type, and its name, description and
// default literals.
package MITI.util.text;

import MITI.util.text.TextLiteralCollection.TextLiteral;

public class BridgeOptionLiteral {

	public enum BridgeOptionType { STRING, PASSWORD, REPOSITORY_SUBSET, FILE, BOOLEAN }

	private final String parameterId;
	private final BridgeOptionType type;
	private final TextLiteral name;
	private final TextLiteral description;
	private final TextLiteral defaultValue;

	public BridgeOptionLiteral(String parameterId, BridgeOptionType type, TextLiteral name, TextLiteral description, TextLiteral defaultValue) {
		this.parameterId = parameterId;
		this.type = type;
		this.name = name;
		this.description = description;
		this.defaultValue = defaultValue;
	}

	public String getParameterId() {
		return parameterId;
	}

	@Override
	public String toString() {
		return parameterId + " (" + name + ", " + type + ", default '" + defaultValue + "')\n\t"
				+ description.toString().replace("\n", "\n\t");
	}
}
