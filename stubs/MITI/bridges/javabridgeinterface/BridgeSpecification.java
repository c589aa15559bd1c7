// Stand-in for the host's bridge specification: its id and expanded description.
package MITI.bridges.javabridgeinterface;

public class BridgeSpecification {

	private final String bridgeId;
	private final String description;

	public BridgeSpecification(String bridgeId, String description) {
		this.bridgeId = bridgeId;
		this.description = description;
	}

	@Override
	public String toString() {
		return bridgeId + "\n" + description;
	}
}
