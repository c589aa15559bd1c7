/*
 * Declares the options and messages the Spotfire file imports use. Options are BridgeOptionLiteral
 * constants keyed by display names such as "File", and callers read an option's id through
 * getParameterId. Messages are MessageLiteral constants whose code letter agrees with their level
 * (E for error, S for status, W for warning) and whose texts come from
 * TibcoSpotfireImportLiterals. Callers log the messages or build exception texts from them with
 * getMessage.
 */
package MITI.messages.MIRTibcoSpotfire;

import MITI.literals.TibcoSpotfireImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages and bridge options for the TIBCO Spotfire document, SBDF and STDF imports.
 */
public class MBI_TISF {

	private static final String PREFIX = "TibcoSpotfireImport";
	/**
	 * Prefix of this message bundle.
	 */
	public static String prefix() {
		return PREFIX;
	}

	//Bridge properties
	public final static BridgeOptionLiteral BP_FILE =
			new BridgeOptionLiteral( "File"
			, BridgeOptionType.FILE
			, TibcoSpotfireImportLiterals.BP_FILE_NAME
			, TibcoSpotfireImportLiterals.BP_FILE_DESC
			, TibcoSpotfireImportLiterals.BP_FILE_DEFAULT);
	/**
	 * When empty or absent, the document import names the model after the file.
	 */
	public final static BridgeOptionLiteral BP_DOCUMENT_NAME =
			new BridgeOptionLiteral( "Document name"
			, BridgeOptionType.STRING
			, TibcoSpotfireImportLiterals.BP_DOCUMENT_NAME_NAME
			, TibcoSpotfireImportLiterals.BP_DOCUMENT_NAME_DESC
			, TibcoSpotfireImportLiterals.BP_DOCUMENT_NAME_DEFAULT);
	/**
	 * Holds whitespace-separated flags for the document import: "-r" drops pages and "-pi" adds
	 * the preview image.
	 */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS =
			new BridgeOptionLiteral( "Miscellaneous"
			, BridgeOptionType.STRING
			, TibcoSpotfireImportLiterals.BP_MISCELLANEOUS_NAME
			, TibcoSpotfireImportLiterals.BP_MISCELLANEOUS_DESC
			, TibcoSpotfireImportLiterals.BP_MISCELLANEOUS_DEFAULT);
	/**
	 * The front-end test expects this to be listed as a mandatory FILE parameter of the SBDF
	 * bridge, and expects a run without it to be refused.
	 */
	public final static BridgeOptionLiteral BP_SBDF_LIBRARY =
			new BridgeOptionLiteral( "Sbdf Library"
			, BridgeOptionType.FILE
			, TibcoSpotfireImportLiterals.BP_SBDF_LIBRARY_NAME
			, TibcoSpotfireImportLiterals.BP_SBDF_LIBRARY_DESC
			, TibcoSpotfireImportLiterals.BP_SBDF_LIBRARY_DEFAULT);

	public final static MessageLiteral ERROR_INIT_JAVASCRIPT =
			new MessageLiteral( "MBI_TISF_E0001"
			, TibcoSpotfireImportLiterals.ERROR_INIT_JAVASCRIPT
			, MessageLevel.ERROR);

	/**
	 * Formatted with the file and the underlying error text, which the test sees as "Unable to
	 * open '...'. The error is: '...'".
	 */
	public final static MessageLiteral FATAL_UNABLE_TO_OPEN_INPUT_FILE =
			new MessageLiteral( "MBI_TISF_E0002"
			, TibcoSpotfireImportLiterals.FATAL_UNABLE_TO_OPEN_INPUT_FILE
			, MessageLevel.ERROR);

	/**
	 * Raised by the STDF import for a wrong first line or a missing types line.
	 */
	public final static MessageLiteral NOT_STDF_FORMAT =
			new MessageLiteral( "MBI_TISF_E0003"
			, TibcoSpotfireImportLiterals.NOT_STDF_FORMAT
			, MessageLevel.ERROR);

	/**
	 * Logged once per table with the table's name, by the DXP import and by
	 * ModelWriter.writeTable.
	 */
	public final static MessageLiteral STS_IMPORTING_TABLE =
			new MessageLiteral( "MBI_TISF_S0004"
			, TibcoSpotfireImportLiterals.STS_IMPORTING_TABLE
			, MessageLevel.STATUS);

	/**
	 * Formatted with the file and the name of the missing document entry.
	 */
	public final static MessageLiteral NOT_DXP_FORMAT =
			new MessageLiteral( "MBI_TISF_E0005"
			, TibcoSpotfireImportLiterals.NOT_DXP_FORMAT
			, MessageLevel.ERROR);

	/**
	 * A warning, not an error: the table is still imported without that producer's Source.
	 */
	public final static MessageLiteral UNKNOWN_DATA_PRODUCER =
			new MessageLiteral( "MBI_TISF_W0006"
			, TibcoSpotfireImportLiterals.UNKNOWN_DATA_PRODUCER
			, MessageLevel.WARNING);
}
