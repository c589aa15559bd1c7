/*
 * A static catalog of the user-facing text for the TIBCO Spotfire Server import: bridge options
 * and numbered log messages, all built once when the class loads. Each option pairs a fixed
 * English label and a BridgeOptionType with a name, description and default taken from
 * TibcoSpotfireServerImportLiterals. Each message pairs a code with its text from the same
 * literals class and a MessageLevel. Callers read the public constants directly; the class holds
 * no mutable state and needs no call order.
 */
package MITI.messages.MIRTibcoSpotfire;

import MITI.literals.TibcoSpotfireServerImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;
import MITI.util.text.TextLiteralCollection.TextLiteral;

/**
 * Messages and bridge options for the TIBCO Spotfire Server import.
 */
public class MBI_TSFS {


	/**
	 * Only exposed through prefix(); the message codes below spell out "MBI_TSFS" themselves, so
	 * changing this value does not change any code.
	 */
	private static final String PREFIX = "TibcoSpotfireServerImport";
	/**
	 * Prefix of this message bundle.
	 */
	public static String prefix() {
		return PREFIX;
	}

	//Bridge properties
	public final static TextLiteral BP_SERVER_URL_DEFAULT = TibcoSpotfireServerImportLiterals.BP_SERVER_URL_DEFAULT;
	/**
	 * The first argument is a fixed label, while the displayed name, description and default all
	 * come from the literals class, so changing the text shown to users means editing that class
	 * rather than this one.
	 */
	public final static BridgeOptionLiteral BP_SERVER_URL =
			new BridgeOptionLiteral( "Server URL"
			, BridgeOptionType.STRING
			, TibcoSpotfireServerImportLiterals.BP_SERVER_URL_NAME
			, TibcoSpotfireServerImportLiterals.BP_SERVER_URL_DESC
			, TibcoSpotfireServerImportLiterals.BP_SERVER_URL_DEFAULT);
	public final static BridgeOptionLiteral BP_LOGIN_USER =
			new BridgeOptionLiteral( "Login User"
			, BridgeOptionType.STRING
			, TibcoSpotfireServerImportLiterals.BP_LOGIN_USER_NAME
			, TibcoSpotfireServerImportLiterals.BP_LOGIN_USER_DESC, TibcoSpotfireServerImportLiterals.BP_LOGIN_USER_DEFAULT );
	/**
	 * Typed PASSWORD rather than STRING, unlike the matching login user option, which marks this
	 * value as a password to whatever reads the option type.
	 */
	public final static BridgeOptionLiteral BP_LOGIN_PASSWORD =
			new BridgeOptionLiteral( "Login Password"
			, BridgeOptionType.PASSWORD
			, TibcoSpotfireServerImportLiterals.BP_LOGIN_PASSWORD_NAME
			, TibcoSpotfireServerImportLiterals.BP_LOGIN_PASSWORD_DESC
			, TibcoSpotfireServerImportLiterals.BP_LOGIN_PASSWORD_DEFAULT );
	/**
	 * Typed REPOSITORY_SUBSET, so its value is handled as a selection within the repository rather
	 * than as free text.
	 */
	public final static BridgeOptionLiteral BP_LIBRARY_SUBSET =
			new BridgeOptionLiteral( "Library subset"
			, BridgeOptionType.REPOSITORY_SUBSET
			, TibcoSpotfireServerImportLiterals.BP_LIBRARY_SUBSET_NAME
			, TibcoSpotfireServerImportLiterals.BP_LIBRARY_SUBSET_DESC
			, TibcoSpotfireServerImportLiterals.BP_LIBRARY_SUBSET_DEFAULT );

    public final static BridgeOptionLiteral BP_IMPORT_LOCAL_CONNECTIONS =
            new BridgeOptionLiteral( "Import local connections"
                    , BridgeOptionType.REPOSITORY_SUBSET
                    , TibcoSpotfireServerImportLiterals.BP_IMPORT_LOCAL_CONNECTIONS_NAME
                    , TibcoSpotfireServerImportLiterals.BP_IMPORT_LOCAL_CONNECTIONS_DESC
                    , TibcoSpotfireServerImportLiterals.BP_IMPORT_LOCAL_CONNECTIONS_DEFAULT );
	/**
	 * A second user and password pair, separate from the login pair, each with its own name,
	 * description and default literal; the password again uses the PASSWORD type.
	 */
	public final static BridgeOptionLiteral BP_DOWNLOAD_USER =
			new BridgeOptionLiteral( "Download user"
			, BridgeOptionType.STRING
			, TibcoSpotfireServerImportLiterals.BP_DOWNLOAD_USER_NAME
			, TibcoSpotfireServerImportLiterals.BP_DOWNLOAD_USER_DESC
			, TibcoSpotfireServerImportLiterals.BP_DOWNLOAD_USER_DEFAULT);
	public final static BridgeOptionLiteral BP_DOWNLOAD_PASSWORD =
			new BridgeOptionLiteral( "Download password"
			, BridgeOptionType.PASSWORD
			, TibcoSpotfireServerImportLiterals.BP_DOWNLOAD_PASSWORD_NAME
			, TibcoSpotfireServerImportLiterals.BP_DOWNLOAD_PASSWORD_DESC
			, TibcoSpotfireServerImportLiterals.BP_DOWNLOAD_PASSWORD_DEFAULT);

	/**
	 * Codes follow "MBI_TSFS_" plus a letter matching the level (E for ERROR, S for STATUS, D for
	 * DEBUG) plus a four-digit number. The numbers run from 0001 to 0016 across all messages
	 * without gaps, whatever the level.
	 */
	public final static MessageLiteral ERR_ERROR_DOWNLOADING_FILE =
			new MessageLiteral( "MBI_TSFS_E0001"
			, TibcoSpotfireServerImportLiterals.ERR_ERROR_DOWNLOADING_FILE
			, MessageLevel.ERROR);

	public final static MessageLiteral ERR_INVALID_URL =
			new MessageLiteral( "MBI_TSFS_E0002"
			, TibcoSpotfireServerImportLiterals.ERR_INVALID_URL
			, MessageLevel.ERROR);

	public final static MessageLiteral ERR_ERROR_DOWNLOADING_DOCUMENT =
			new MessageLiteral( "MBI_TSFS_E0003"
			, TibcoSpotfireServerImportLiterals.ERR_ERROR_DOWNLOADING_DOCUMENT
			, MessageLevel.ERROR);

	public final static MessageLiteral ERR_ERROR_CONNECTING_TO_SERVER =
			new MessageLiteral( "MBI_TSFS_E0004"
			, TibcoSpotfireServerImportLiterals.ERR_ERROR_CONNECTING_TO_SERVER
			, MessageLevel.ERROR);

	/**
	 * Status messages take their numbers from the same sequence as errors, so this one is 0005,
	 * following error 0004.
	 */
	public final static MessageLiteral STS_CONNECTED_TO_SERVER =
			new MessageLiteral( "MBI_TSFS_S0005"
			, TibcoSpotfireServerImportLiterals.STS_CONNECTED_TO_SERVER
			, MessageLevel.STATUS);

	public final static MessageLiteral STS_IMPORTING_DOCUMENT =
			new MessageLiteral( "MBI_TSFS_S0006"
			, TibcoSpotfireServerImportLiterals.STS_IMPORTING_DOCUMENT
			, MessageLevel.STATUS);

	public final static MessageLiteral ERR_IMPORTING_DOCUMENT =
			new MessageLiteral( "MBI_TSFS_E0007"
			, TibcoSpotfireServerImportLiterals.ERR_IMPORTING_DOCUMENT
			, MessageLevel.ERROR);

	public final static MessageLiteral STS_BROWSING_LIBRARY =
			new MessageLiteral( "MBI_TSFS_S0008"
			, TibcoSpotfireServerImportLiterals.STS_BROWSING_LIBRARY
			, MessageLevel.STATUS);

	public final static MessageLiteral STS_DOWNLOADING_DOCUMENTS =
			new MessageLiteral( "MBI_TSFS_S0009"
			, TibcoSpotfireServerImportLiterals.STS_DOWNLOADING_DOCUMENTS
			, MessageLevel.STATUS);

	public final static MessageLiteral STS_IMPORTING_DOCUMENTS =
			new MessageLiteral( "MBI_TSFS_S0010"
			, TibcoSpotfireServerImportLiterals.STS_IMPORTING_DOCUMENTS
			, MessageLevel.STATUS);

	/**
	 * From here the constant names drop the ERR_ prefix, but the codes still use E with the ERROR
	 * level.
	 */
	public final static MessageLiteral ERROR_LOADING_DOCUMENT =
			new MessageLiteral( "MBI_TSFS_E0011"
			, TibcoSpotfireServerImportLiterals.ERROR_LOADING_DOCUMENT
			, MessageLevel.ERROR);

	public final static MessageLiteral ERROR_AUTHENTICATION =
			new MessageLiteral( "MBI_TSFS_E0012"
			, TibcoSpotfireServerImportLiterals.ERROR_AUTHENTICATION
			, MessageLevel.ERROR);

	public final static MessageLiteral ERROR_PARSING_AUTHENTICATION_RESPONSE =
			new MessageLiteral( "MBI_TSFS_E0013"
			, TibcoSpotfireServerImportLiterals.ERROR_PARSING_AUTHENTICATION_RESPONSE
			, MessageLevel.ERROR);

	public final static MessageLiteral ERROR_BROWSING_FOLDER =
			new MessageLiteral( "MBI_TSFS_E0014"
			, TibcoSpotfireServerImportLiterals.ERROR_BROWSING_FOLDER
			, MessageLevel.ERROR);

	/**
	 * The only DEBUG message here, and the only code using the letter D.
	 */
	public final static MessageLiteral DETECTED_FOLDER_ITEM =
			new MessageLiteral( "MBI_TSFS_D0015"
			, TibcoSpotfireServerImportLiterals.DETECTED_FOLDER_ITEM
			, MessageLevel.DEBUG);

	/**
	 * The last code in the sequence, 0016; any message added after it would take 0017 to keep the
	 * numbering unbroken.
	 */
	public final static MessageLiteral LIBRARY_ITEM_NOT_FOUND =
			new MessageLiteral( "MBI_TSFS_E0016"
					, TibcoSpotfireServerImportLiterals.LIBRARY_ITEM_NOT_FOUND
					, MessageLevel.ERROR);

}
