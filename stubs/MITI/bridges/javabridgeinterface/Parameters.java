// Stand-in for the host's list of bridge parameters.
package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

import java.util.ArrayList;

public class Parameters extends ArrayList<Parameter> {

	public void addParameter(BridgeOptionLiteral option, boolean mandatory, String[] extensions, Parameter.OpenMode openMode, boolean isInput) {
		add(new Parameter(option, mandatory, extensions));
	}
}
