/*
 * Holds the user-facing text for the Spotfire server import bridge: its specification page, the
 * label, help text and default of each bridge property, and the status and error messages it
 * reports. One private instance is built when the class loads. Each public constant is a
 * TextLiteral created as an inner object of that instance, so every entry belongs to the
 * collection named TibcoSpotfireServerImport. Other code reads the constants directly or looks one
 * up by key through get. Each key is the constant's name in lower case, and messages mark the
 * values callers supply with numbered braces such as {0}.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Common literals for TibcoSpotfireServerImport
 *
 */
public class TibcoSpotfireServerImportLiterals extends TextLiteralCollection {
    
/**
 * Private so that COLLECTION is the only instance; the literals are static fields, created once
 * against that instance rather than per object.
 */
private TibcoSpotfireServerImportLiterals() {
    
    // The name passed to the TextLiteralCollection base class identifies this collection; the
    // constructor sets nothing else.
    super("TibcoSpotfireServerImport");
}
/**
 * Must stay declared above every TextLiteral constant. Static fields initialise in source order,
 * and COLLECTION.new TextLiteral on a still-null COLLECTION throws NullPointerException while the
 * class loads. Although it is not final, it is assigned only here.
 */
private static TextLiteralCollection COLLECTION = new TibcoSpotfireServerImportLiterals();


/**
 * Specification text for the bridge. The ${BridgeLib...} tokens are kept as written in the string;
 * nothing in this class expands them. Lines are joined with explicit \n, so each lone "\n" piece
 * makes a blank line between sections, and each header token starts its own line.
 */
public static final TextLiteral BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_tibcospotfireserver_import_description",
"This ${BridgeLib.import_bridge_name} imports from Tibco Spotfire Server.\n" +
"\n" +
"${BridgeLib.bridge_spec_common_requirements_header}\n" +
"This ${BridgeLib.import_bridge_name} connects to Spotfire server using the WebService API and OAuth 2.0 protocol for authentication and authorization.\n" +
"Before the API can be used, an OAuth 2.0 API client must be registered.\n" +
"You must complete the following configuration steps to register an OAuth 2.0 API client in the Spotfire server:\n" +
"- On the computer running Spotfire Server, open a command line as an administrator\n" +
"- Change the directory to the location of the command line configuration tool (config.bat on Windows, config.sh on Linux).\n" +
"The default location is $server installation dir$/tomcat/bin\n" +
"- Export the active server configuration from the Spotfire database into a local configuration.xml file by using the export-config command.\n" +
"Example: config export-config --tool-password=mypassword\n" +
"- Use the register-api-client command to register an OAuth API client.\n" +
"Example: config register-api-client -n OAuthClient1 -Sapi.soap.library-service\n" +
"All information needed to use the client, including a client ID and a client secret, will be shown after successful completion of the command.\n" +
"For example:\n" +
"Client ID: <client-id>.oauth-clients.spotfire.tibco.com\n" +
"Client secret: <client-secret>\n" +
"To view the full oauth client configuration, you can use the 'show-oauth2-client' command.\n" +
"\n" +
"The bridge uses such URL to download DXP documents by their GUID identifier, for example:\n" +
" http[s]://server:port/spotfire/library?id=672418a9-7c64-44ec-88b6-f36a090fe9a5\n" +
"Downloading DXP documents as local file is a function that can be enabled in the license.\n" +
"In Spotfire Analyst, using menu Tools -> Administration manager\n" +
"  Groups and Licenses -> select a group -> Licenses -> Tibco Spotfire Enterprise Player -> Save Spotfire Analysis File\n" +
"The selected group (such as 'Everyone' or 'OAuth2 Client') should contain the user account used for downloading.\n" +
"\n" +
"Some servers may also restrict DXP download with custom server configuration, according to this support article:\n" +
"https://support.tibco.com/s/article/How-to-block-restrict-Save-Spotfire-Analysis-File-option-when-using-the-Spotfire-web-player-link\n" +
"Please ask your server administrator to enable download of DXP documents.\n" +
"\n" +
"${BridgeLib.bridge_spec_common_faq_header}\n" +
"Q: I am encountering an HTTP 403 error, while trying to download DXP documents from the Spotfire library.\n" +
"A: Utilize the \"Download user\" and \"Download password\" fields, note this account must have the necessary permissions in order to download the DXP Documents. \n" +
"Note, for Spotfire versions 11.4.2 and greater, OAuth authentication is no longer supported for downloading DXP documents.\n" +
"\n" +
"${BridgeLib.bridge_spec_common_limitations_header}\n" +
"\n" +
"InformationLinks are not supported, because there is no public metadata API for them.\n" +
"\n" +
"${BridgeLib.bridge_spec_common_support_header}\n" +
"To verify that the server is up and running and check the server properties, you may point your web browser to URL:\n" +
"http://server:port/spotfire/manifest\n" +
"\n" +
"To verify that the WebService API is available, you may point your web browser to URL:\n" +
"http://server:port/spotfire/api/soap/LibraryService/wsdl\n" +
"This WebService API is available since Spotfire server version 7.13.0\n" +
"Older versions of the WebService API are deprecated, and therefore not supported.");

// bridge properties

public static final TextLiteral BP_SERVER_URL_NAME = COLLECTION.new TextLiteral("bp_server_url_name", "Server URL");
/**
 * Help text for the server URL property. Each numbered step and command ends with \n, so each
 * shows as its own line. Backslashes are doubled only for Java escaping, so the path displays as
 * jre\lib\security.
 */
public static final TextLiteral BP_SERVER_URL_DESC = COLLECTION.new TextLiteral("bp_server_url_desc",
"Specify here the Tibco Spotfire Server URL.\n" +
"The default URL is usually: http://localhost:8080/spotfire\n" +
"\n" +
"Accessing Spotfire Server via HTTPS:\n" +
"In order to connect to the Spotfire Server via HTTPS, you need to import the server certificate into the client machine java trust store.\n" +
"1. Copy the Spotfire Server certificate to the client machine, for example in jre\\lib\\security\\server.cer\n" +
"2. Open a command prompt window, and set the local directory:\n" +
"cd jre\\lib\\security\n" +
"3. If the jssecacerts trust store is missing, make a copy of the default cacerts file:\n" +
"copy cacerts jssecacerts\n" +
"4. Import the server certificate file into the trust store:\n" +
"..\\..\\bin\\keytool.exe -importcert -alias serveralias -file server.cer -keystore jssecacerts\n" +
"Enter keystore password: changeit\n" +
"Trust this certificate? [no]:  yes");
/**
 * Default server URL, the same one quoted in the help text above, so the two should be changed
 * together.
 */
public static final TextLiteral BP_SERVER_URL_DEFAULT = COLLECTION.new TextLiteral("bp_server_url_default", "http://localhost:8080/spotfire");

/**
 * Bridge properties come in triples of NAME (label), DESC (help) and DEFAULT literals that share
 * one key prefix, e.g. bp_login_user_name, bp_login_user_desc and bp_login_user_default.
 */
public static final TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral("bp_login_user_name", "Login User");
public static final TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral("bp_login_user_desc",
"The username which the ${BridgeLib.import_bridge_name} will use to log in.  Be sure this user name has necessary permissions to access the objects you wish to import.\n" +
"This corresponds to the Client ID for an OAuth 2.0 authentication method.");
/**
 * The default holds empty text, so the field starts blank; per the description, the value is the
 * OAuth 2.0 client ID.
 */
public static final TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral("bp_login_user_default", "");

public static final TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_login_password_name", "Login password");
public static final TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_login_password_desc",
"The password associated with the username which the ${BridgeLib.import_bridge_name} will use to log in.\n" +
"This corresponds to the Client secret for an OAuth 2.0 authentication method.");
/**
 * Also blank by default; per the description, this value is the OAuth 2.0 client secret.
 */
public static final TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_login_password_default", "");

public static final TextLiteral BP_DOWNLOAD_USER_NAME = COLLECTION.new TextLiteral("bp_download_user_name", "Download user");
/**
 * Download credentials are kept separate from the login ones. The help says when they are needed
 * and lists JVM -D options for Kerberos sign-on, each on its own line and mostly followed by a
 * line of explanation.
 */
public static final TextLiteral BP_DOWNLOAD_USER_DESC = COLLECTION.new TextLiteral("bp_download_user_desc",
"The username which the ${BridgeLib.import_bridge_name} will use to download DXP documents.  Be sure this user name has necessary permissions to access the objects you wish to import.\n" +
"For Spotfire versions older than 11.4.2, the OAuth user account allows downloading, so this parameter is not necessary, you can leave the value empty.\n" +
"For Spotfire versions 11.4.2 and greater, downloading DXP documents via OAuth authentication is no longer supported, so this parameter is necessary.\n" +
"\n" +
"Basic Http authentication is used by default.\n" +
"If the server is configured for SSO authentication via Kerberos, you should configure such runtime properties below:\n" +
"\n" +
"-Djava.security.krb5.conf=C:\\Windows\\krb5.ini  \n" +
"This defines the Kerberos Key Distribution Center (KDC) configuration file\n" +
"\n" +
"-Djava.security.auth.login.config=C:\\Windows\\jaas.conf\n" +
"This defines the JAAS login configuration file\n" +
"\n" +
"-Djavax.security.auth.useSubjectCredsOnly=false\n" +
"\n" +
"-Dsun.security.krb5.debug=true\n" +
"\n" +
"-Dsun.security.spnego.debug=true\n" +
"\n" +
"Note that these java runtime parameters are applicable to Oracle JVM (They may be different for other JVM vendors).\n" +
"https://docs.oracle.com/javase/8/docs/technotes/guides/net/http-auth.html\n" +
"https://docs.oracle.com/javase/8/docs/technotes/guides/security/jgss/tutorials/BasicClientServer.html#TheLCF");
/**
 * Blank by default, matching the help text's advice that the download user may be left empty on
 * older servers.
 */
public static final TextLiteral BP_DOWNLOAD_USER_DEFAULT = COLLECTION.new TextLiteral("bp_download_user_default", "");

public static final TextLiteral BP_DOWNLOAD_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_download_password_name", "Download password");
public static final TextLiteral BP_DOWNLOAD_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_download_password_desc",
"The password associated with the download user.");
public static final TextLiteral BP_DOWNLOAD_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_download_password_default", "");

public static final TextLiteral BP_LIBRARY_SUBSET_NAME = COLLECTION.new TextLiteral("bp_library_subset_name", "Library subset");
/**
 * Per the help, one string holds several report or folder IDs separated by semicolons; this class
 * only stores the text and does not split the value.
 */
public static final TextLiteral BP_LIBRARY_SUBSET_DESC = COLLECTION.new TextLiteral("bp_library_subset_desc",
"This option is used to access objects stored in the Spotfire library.\n" +
"You can specify here multiple IDs of reports and/or folders, to be retrieved, separated by semicolon (;) character.");
public static final TextLiteral BP_LIBRARY_SUBSET_DEFAULT = COLLECTION.new TextLiteral("bp_library_subset_default", "");

public static final TextLiteral BP_IMPORT_LOCAL_CONNECTIONS_NAME = COLLECTION.new TextLiteral("bp_import_local_connections_name", "Import local connections");
/**
 * Like the library subset, this takes semicolon-separated IDs, here of documents that have local
 * connections.
 */
public static final TextLiteral BP_IMPORT_LOCAL_CONNECTIONS_DESC = COLLECTION.new TextLiteral("bp_import_local_connections_desc",
"Used to select documents stored in the Spotfire library, which have local connections.\n" +
"You can specify here multiple IDs of documents, separated by semicolon (;) character.");
public static final TextLiteral BP_IMPORT_LOCAL_CONNECTIONS_DEFAULT = COLLECTION.new TextLiteral("bp_import_local_connections_default", "");

// error messages

public static final TextLiteral ERR_ERROR_DOWNLOADING_FILE = COLLECTION.new TextLiteral("err_error_downloading_file", "An error occurred while downloading file from '{0}'");
/**
 * {0} is the URL quoted in the message; the quotes are part of the text, so callers pass the bare
 * value.
 */
public static final TextLiteral ERR_INVALID_URL = COLLECTION.new TextLiteral("err_invalid_url", "The specified URL is invalid: '{0}'");
public static final TextLiteral ERR_ERROR_DOWNLOADING_DOCUMENT = COLLECTION.new TextLiteral("err_error_downloading_document", "Could not retrieve document '{0}'");
/**
 * Takes two arguments: {0} is the server being connected to and {1} follows the colon with the
 * failure detail.
 */
public static final TextLiteral ERR_ERROR_CONNECTING_TO_SERVER = COLLECTION.new TextLiteral("err_error_connecting_to_server", "An error occurred while connecting to '{0}': {1}");

// status and error messages

public static final TextLiteral STS_CONNECTED_TO_SERVER = COLLECTION.new TextLiteral("sts_connected_to_server", "Detected server version {0} ({1})");
/**
 * Takes two arguments, the second printed in parentheses after the quoted first.
 */
public static final TextLiteral STS_IMPORTING_DOCUMENT = COLLECTION.new TextLiteral("sts_importing_document", "Importing document '{0}' ({1})");
/**
 * Sits among the status entries but carries the err_ key prefix, and takes the same two arguments
 * as STS_IMPORTING_DOCUMENT.
 */
public static final TextLiteral ERR_IMPORTING_DOCUMENT = COLLECTION.new TextLiteral("err_importing_document", "An error occured while importing document '{0}' ({1})");
/**
 * These progress lines take no arguments, so they can be shown as they are.
 */
public static final TextLiteral STS_BROWSING_LIBRARY = COLLECTION.new TextLiteral("sts_browsing_library", "Browsing library...");
public static final TextLiteral STS_DOWNLOADING_DOCUMENTS = COLLECTION.new TextLiteral("sts_downloading_documents", "Downloading documents...");
public static final TextLiteral STS_IMPORTING_DOCUMENTS = COLLECTION.new TextLiteral("sts_importing_documents", "Importing documents...");
/**
 * These keys use an error_ prefix or none at all, unlike the err_ entries above. Here {1} comes
 * after the first sentence's full stop, so whatever the caller passes appears as trailing text.
 */
public static final TextLiteral ERROR_LOADING_DOCUMENT = COLLECTION.new TextLiteral("error_loading_document", "An error occured while loading document '{0}'. {1}");
public static final TextLiteral ERROR_AUTHENTICATION = COLLECTION.new TextLiteral("error_authentication", "An error occured while authenticating with '{0}'. {1}");
public static final TextLiteral ERROR_PARSING_AUTHENTICATION_RESPONSE = COLLECTION.new TextLiteral("error_parsing_authentication_response", "An error occured while processing authentication response '{0}'. {1}");
public static final TextLiteral ERROR_BROWSING_FOLDER = COLLECTION.new TextLiteral("error_browsing_folder", "An error occured while querying items of folder '{0}'. {1}");
/**
 * Takes four arguments: the folder, the item, the item's type, and a fourth shown in parentheses.
 */
public static final TextLiteral DETECTED_FOLDER_ITEM = COLLECTION.new TextLiteral("detected_folder_item", "Folder '{0}' contains item '{1}' of type '{2}' ({3})");
/**
 * Single argument: the quoted library item that could not be found.
 */
public static final TextLiteral LIBRARY_ITEM_NOT_FOUND = COLLECTION.new TextLiteral("library_item_not_found", "Could not find library item '{0}'");

/**
 * Looks up a literal of this collection by its key string, e.g. get("bp_server_url_name") for
 * BP_SERVER_URL_NAME. The search is done by getLiteral in the base class, so what an unknown key
 * returns depends on that method.
 */
public static final TextLiteral get(String key) {
    return COLLECTION.getLiteral(key);
}

}
