// Stand-in for the host's common bridge options and messages, in the BridgeLib collection.
package MITI.messages.MIRModelBridge;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;
import MITI.util.text.TextLiteralCollection;
import MITI.util.text.TextLiteralCollection.TextLiteral;

public class BLIB {

	static TextLiteral text(String key, String text) {
		return TextLiteralCollection.BRIDGE_LIB.new TextLiteral(key, text);
	}

	public final static BridgeOptionLiteral BP_CONNECTIONS_LIST = new BridgeOptionLiteral("Connections list", BridgeOptionType.STRING,
			text("bp_connections_list_name", "Connections list"),
			text("bp_connections_list_desc", "The database connections of the model."),
			text("bp_connections_list_default", ""));
	public final static BridgeOptionLiteral BP_INCREMENTAL_IMPORT = new BridgeOptionLiteral("Incremental import", BridgeOptionType.BOOLEAN,
			text("bp_incremental_import_name", "Incremental import"),
			text("bp_incremental_import_desc", "true: only what changed since the last import is fetched again."),
			text("bp_incremental_import_default", "true"));

	public final static MessageLiteral SOME_JARS_NOT_FOUND = new MessageLiteral("BLIB_W0001",
			text("some_jars_not_found", "Some jars were not found."), MessageLevel.WARNING);
	public final static MessageLiteral WRN_FILE_NOT_FOUND = new MessageLiteral("BLIB_W0002",
			text("wrn_file_not_found", "File not found: '{0}'"), MessageLevel.WARNING);
	public final static MessageLiteral DBG_DEBUG = new MessageLiteral("BLIB_D0003",
			text("dbg_debug", "{0}"), MessageLevel.DEBUG);
	public final static MessageLiteral DBG_ERROR_DOWNLOADING_FROM_URL = new MessageLiteral("BLIB_D0004",
			text("dbg_error_downloading_from_url", "Error downloading from '{0}': {1}"), MessageLevel.DEBUG);
}
