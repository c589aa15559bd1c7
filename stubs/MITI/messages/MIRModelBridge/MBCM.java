// Stand-in for the host's common bridge messages.
package MITI.messages.MIRModelBridge;

import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

public class MBCM {

	public final static MessageLiteral UNSUPPORTED_BRIDGE_OPERATION = new MessageLiteral("MBCM_E0001",
			BLIB.text("unsupported_bridge_operation", "The bridge '{0}' does not support the operation '{1}'."), MessageLevel.ERROR);
}
