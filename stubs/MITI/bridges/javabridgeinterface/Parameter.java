// Stand-in for the host's bridge parameter.
package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

import java.util.Arrays;

public class Parameter {

	public enum OpenMode { READ, DEFAULT }

	private final BridgeOptionLiteral option;
	private final boolean mandatory;
	private final String[] extensions;

	Parameter(BridgeOptionLiteral option, boolean mandatory, String[] extensions) {
		this.option = option;
		this.mandatory = mandatory;
		this.extensions = extensions;
	}

	@Override
	public String toString() {
		return (mandatory ? "* " : "  ") + option + (extensions == null ? "" : "\n\tfiles: " + Arrays.toString(extensions));
	}
}
