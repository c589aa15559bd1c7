/*
 * Holds the user-visible text for one import bridge as a single collection of keyed literals:
 * bridge descriptions, parameter labels, help texts and defaults, and status, warning and error
 * messages. Each constant is an inner TextLiteral of COLLECTION, built from a key and a default
 * English text. Every key is the field name in lowercase. Callers either read a constant directly
 * or look one up by key through get, which hands the key to the shared collection. Since the
 * literal fields are initialized through COLLECTION, it must be assigned before any of them.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extending TextLiteralCollection is what lets the unqualified name TextLiteral resolve here, as
 * the inner type used by every COLLECTION.new TextLiteral expression below.
 */
public class TibcoSpotfireImportLiterals extends TextLiteralCollection{

    /**
     * Private, so COLLECTION is the only instance the class itself creates; the string passed to
     * super names the collection.
     */
    private TibcoSpotfireImportLiterals() {
        super("TibcoSpotfireImport");
    }
    /**
     * Static fields initialize in textual order, so this must stay above every COLLECTION.new
     * TextLiteral; moved below them, those initializers would dereference a null COLLECTION and
     * class initialization would fail.
     */
    private static TextLiteralCollection COLLECTION = new TibcoSpotfireImportLiterals();

    /**
     * Looks a literal up by its key string rather than its field. For example, get("parsing_file")
     * asks the collection for the entry that PARSING_FILE registered. The result for an unknown
     * key is whatever getLiteral returns.
     */
    public static final TextLiteral get(String key) {
        return COLLECTION.getLiteral(key);
    }

    //----------------------
    // Bridge specification
    //----------------------

    public static final TextLiteral BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_tibcospotfiredocument_import_description",
            "This ${BridgeLib.import_bridge_name} imports a Tibco Spotfire Analysis Document dxp file."
                    + "\n\n${BridgeLib.bridge_spec_common_requirements_header}\n"
                    + "n/a"

                    + "\n \n${BridgeLib.bridge_spec_common_faq_header}\n"
                    + "n/a"

                    + "\n\n${BridgeLib.bridge_spec_common_limitations_header}\n"
                    + "The dxp format may not always contain the precise database connection type for each database "
                    + "connection.  If some database connection(s) are just defined as generic ODBC for example, "
                    + "their database specific SQL query may not be parsed successfully.  "
                    + "Please refer to the Miscellaneous parameter to specify the connection type explicitly for each connection."

                    + "\n\n${BridgeLib.bridge_spec_common_support_header}");

    /**
     * Unlike the dxp description, the limitations header here is followed by no body and no
     * newline, so the support header comes straight after it. The ${BridgeLib...} tokens are kept
     * verbatim in the string; this class does not expand them.
     */
    public static final TextLiteral BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_tibcospotfirestdf_import_description",
            "This ${BridgeLib.import_bridge_name} imports a Tibco Spotfire Stdf file."
                    + "\n\n${BridgeLib.bridge_spec_common_requirements_header}\n"
                    + "n/a"

                    + "\n \n${BridgeLib.bridge_spec_common_faq_header}\n"
                    + "n/a"

                    + "\n\n${BridgeLib.bridge_spec_common_limitations_header}"

                    + "\n\n${BridgeLib.bridge_spec_common_support_header}");

    /**
     * The only description with a requirements body, stating that an external Java library is
     * needed to read the format; it goes with the BP_SBDF_LIBRARY literals below.
     */
    public static final TextLiteral BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_tibcospotfiresbdf_import_description",
            "This ${BridgeLib.import_bridge_name} imports a Tibco Spotfire Sbdf file."
                    + "\n\n${BridgeLib.bridge_spec_common_requirements_header}\n"
                    + "This ${BridgeLib.import_bridge_name} relies on the TIBCO Spotfire Java SBDF Library for "
                            + "reading the SBDF format.\n"
                    + "This library can be downloaded from:\n"
                    + "https://community.tibco.com/wiki/tibco-spotfire-sbdf-library\n"
                    + "https://tap.tibco.com/storefront/sample-evaluations/tibco-spotfire-java-sbdf-library/prod16138.html"

                    + "\n \n${BridgeLib.bridge_spec_common_faq_header}\n"
                    + "n/a"

                    + "\n\n${BridgeLib.bridge_spec_common_limitations_header}"

                    + "\n\n${BridgeLib.bridge_spec_common_support_header}");


    //-----------------
    // Parameters
    //-----------------
    public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
    /**
     * Each parameter uses three literals sharing a prefix: _NAME for the label, _DESC for the help
     * text and _DEFAULT for the initial value. BP_FILE, BP_DOCUMENT_NAME, BP_SBDF_LIBRARY and
     * BP_MISCELLANEOUS all follow this pattern.
     */
    public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc",
            "The file path of the model to import.");
    public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
    public static final TextLiteral BP_DOCUMENT_NAME_NAME = COLLECTION.new TextLiteral("bp_document_name_name",
            "Document name");
    /**
     * The wording promises a fallback to the file name when no document name is given. It is only
     * text, so it must be kept in step with the code that reads this parameter.
     */
    public static final TextLiteral BP_DOCUMENT_NAME_DESC = COLLECTION.new TextLiteral("bp_document_name_desc",
            "The name of the Analysis Document model. "
            + "DXP files do not contain the document name. "
            + "If the name is not specified, the file name is used as the document name.");
    public static final TextLiteral BP_DOCUMENT_NAME_DEFAULT = COLLECTION.new TextLiteral(
            "bp_document_name_default", "");

    public static final TextLiteral BP_SBDF_LIBRARY_NAME = COLLECTION.new TextLiteral("bp_sbdf_library_name", "Sbdf Library");
    /**
     * Asks for a JAR file path, matching the library requirement spelled out in the sbdf bridge
     * description.
     */
    public static final TextLiteral BP_SBDF_LIBRARY_DESC = COLLECTION.new TextLiteral("bp_sbdf_library_desc", "Specify the Java SBDF Library JAR file path.");
    public static final TextLiteral BP_SBDF_LIBRARY_DEFAULT = COLLECTION.new TextLiteral("bp_sbdf_library_default", "");

    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name",
            "Miscellaneous");
    /**
     * The two options are appended after the common import options token. Each of -r and -pi sits
     * on its own line, followed by a line describing it, and a line holding a single space
     * separates the two entries.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
            "${BridgeLib.bp_misc_common_import_options}"
            + "\n\nTIBCO SPOTFIRE OPTIONS\n"
            + "-r \n"
            +  "Remove the report pages and their graphical structure.\n"
            + " \n"
            +  "-pi\n"
            +  "Import the document's preview image, storing the PNG image in base64.");
    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral(
            "bp_miscellaneous_default", "");


    //-----------
    // Messages
    //-----------
    public static final TextLiteral ERR_EXCEPTION_OPENING_FILE = COLLECTION.new TextLiteral(
            "err_exception_opening_file",
            "An exception occurred while opening file {0}");

    /**
     * From here on, texts with {0} or {1} leave those markers in place for values supplied when
     * the message is produced.
     */
    public static final TextLiteral PARSING_FILE = COLLECTION.new TextLiteral("parsing_file", "Parsing file...");
    /**
     * The whole text is the single marker, so the message is exactly the one value passed in; for
     * example, passing "bad token" yields "bad token".
     */
    public static final TextLiteral PARSING_ISSUE = COLLECTION.new TextLiteral("parsing_issue", "{0}");

    /**
     * The plural status texts for tables and pages pair with STS_IMPORTING_TABLE and
     * STS_IMPORTING_PAGE further down, which name the single item being imported.
     */
    public static final TextLiteral STS_IMPORTING_TABLES = COLLECTION.new TextLiteral("sts_importing_tables",
            "Importing tables...");
    public static final TextLiteral STS_IMPORTING_PAGES = COLLECTION.new TextLiteral("sts_importing_pages",
            "Importing pages...");
    public static final TextLiteral STS_POST_PROCESSING = COLLECTION.new TextLiteral("sts_post_processing",
            "Post-processing the imported model...");

    /**
     * Takes two values: {0} fills the quoted file name and {1} the error text. For example,
     * "a.dxp" and "not found" give: Unable to open 'a.dxp'. The error is: 'not found'.
     */
    public static final TextLiteral FATAL_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("fatal_unable_to_open_input_file", "Unable to open '{0}'. The error is: '{1}'");
    public static final TextLiteral IMPORTING_CALCULATED_COLUMNS = COLLECTION.new TextLiteral("importing_calculated_columns", "Importing calculated columns...");

    /**
     * Shares its key prefix with NOT_DXP_FORMAT but takes only the file name, while the dxp
     * variant also names what could not be found.
     */
    public static final TextLiteral NOT_STDF_FORMAT = COLLECTION.new TextLiteral("not_stdf_format", "Unexpected file format for '{0}'.");
    public static final TextLiteral ERROR_INIT_JAVASCRIPT = COLLECTION.new TextLiteral("error_init_javascript", "Could not initialize javascript engine.");

    /**
     * {0} is the DXP being parsed and {1} the item that was looked for and missing.
     */
    public static final TextLiteral NOT_DXP_FORMAT = COLLECTION.new TextLiteral("not_dxp_format", "Unable to parse DXP '{0}'. Could not find '{1}'");

    public static final TextLiteral UNKNOWN_DATA_PRODUCER = COLLECTION.new TextLiteral("unknown_data_producer", "Unable to import data producer '{0}'.");
    public static final TextLiteral UNKNOWN_TABLE = COLLECTION.new TextLiteral("unknown_table", "Unable to find table '{0}' referenced as a data source.");
    public static final TextLiteral UNKNOWN_CONNECTION_ADAPTER_TYPE = COLLECTION.new TextLiteral("unknown_connection_adapter_type", "Unknown connection adapter type '{0}'.");
    public static final TextLiteral UNKNOWN_DATASOURCE_PROVIDER_TYPE = COLLECTION.new TextLiteral("unknown_datasource_provider_type", "Unknown datasource provider type '{0}'.");

    /**
     * DETECTED_FORMAT_VERSION and DETECTED_ASSEMBLY_VERSION each take one value, the detected
     * version string.
     */
    public static final TextLiteral DETECTED_FORMAT_VERSION = COLLECTION.new TextLiteral("detected_format_version","Detected DXP format version '{0}'.");
    public static final TextLiteral STS_IMPORTING_PAGE = COLLECTION.new TextLiteral("sts_importing_page", "Importing page '{0}'...");
    public static final TextLiteral STS_IMPORTING_TABLE = COLLECTION.new TextLiteral("sts_importing_table", "Importing table '{0}'...");
    public static final TextLiteral WRN_DATASOURCE_TYPE_NOT_SUPPORTED = COLLECTION.new TextLiteral("wrn_datasource_type_not_supported", "Data source type '{0}' is not supported");
    public static final TextLiteral WRN_FOUND_OBSOLETE_OBJECT_TYPE = COLLECTION.new TextLiteral("wrn_found_obsolete_object_type", "Object type '{0}' is obsolete, and therefore not supported");
    /**
     * Takes two values: the visualization name first, then a second value shown in parentheses
     * after it.
     */
    public static final TextLiteral WRN_VISUAL_NOT_SUPPORTED = COLLECTION.new TextLiteral("wrn_visual_not_supported", "Visualization '{0}' ({1}) is not supported.");
    /**
     * Despite the UNKNOWN_ prefix, the text reports a connection declared with a generic type, the
     * case covered in the dxp description's limitations paragraph. {0} is the connection and {1}
     * the generic type.
     */
    public static final TextLiteral UNKNOWN_CONNECTION_TYPE = COLLECTION.new TextLiteral("unknown_connection_type", "The connection '{0}' type is defined as generic '{1}'.");
    public static final TextLiteral WRN_TRANSFORMATION_NOT_SUPPORTED = COLLECTION.new TextLiteral("wrn_transformation_not_supported", "Transformation '{0}' is not supported.");
    public static final TextLiteral WRN_RELATION_MISSING_COLUMN = COLLECTION.new TextLiteral("wrn_relation_missing_column", "Could not retrieve column used in relation '{0}'.");
    public static final TextLiteral STS_IMPORTING_RELATIONS = COLLECTION.new TextLiteral("sts_importing_relations", "Importing relations...");
    /**
     * {0} names the calculation whose inputs include columns that were removed.
     */
    public static final TextLiteral WRN_CALCULATION_USES_REMOVED_COLUMNS = COLLECTION.new TextLiteral("wrn_calculation_uses_removed_columns", "The calculation '{0}' depends on removed columns.");
    public static final TextLiteral DETECTED_ASSEMBLY_VERSION = COLLECTION.new TextLiteral("detected_assembly_version", "Detected DXP format assembly version '{0}'.");
    public static final TextLiteral STS_IMPORTING_FUNCTIONS = COLLECTION.new TextLiteral("sts_importing_functions", "Importing functions...");
    /**
     * Pairs with STS_IMPORTING_FUNCTIONS, in the same way as the table and page status texts,
     * adding the name of the single function.
     */
    public static final TextLiteral STS_IMPORTING_FUNCTION = COLLECTION.new TextLiteral("sts_importing_function","Importing function '{0}'...");
}
