// Stand-in for the host's bridge options, keyed by parameter id.
package MITI.bridges.javabridgeinterface;

import MITI.MIRException;

import java.util.HashMap;
import java.util.Map;

public class MimbOptions {

	private final Map<String, String> values = new HashMap<>();

	public void setOptionValue(String parameterId, String value) {
		values.put(parameterId, value);
	}

	public String getOptionValue(String parameterId, boolean mandatory) throws MIRException {
		String value = values.get(parameterId);
		if (mandatory && (value == null || value.isEmpty())) {
			throw new MIRException("The mandatory option '" + parameterId + "' has no value.");
		}
		return value;
	}
}
