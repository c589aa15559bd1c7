// Stand-in for the host's text literals: registers each collection by name, and a literal's text
// expands ${Collection.key} tokens. It also holds the host's BridgeLib collection.
package MITI.util.text;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLiteralCollection {

	private static final Map<String, TextLiteralCollection> COLLECTIONS = new HashMap<>();
	private static final Pattern TOKEN = Pattern.compile("\\$\\{(\\w+)\\.(\\w+)\\}");
	private final Map<String, TextLiteral> literals = new HashMap<>();

	public TextLiteralCollection(String name) {
		COLLECTIONS.put(name, this);
	}

	public static TextLiteralCollection getCollection(String name) {
		return COLLECTIONS.get(name);
	}

	public TextLiteral getLiteral(String key) {
		return literals.get(key);
	}

	public class TextLiteral {
		private final String text;

		public TextLiteral(String key, String text) {
			this.text = text;
			literals.put(key, this);
		}

		@Override
		public String toString() {
			Matcher token = TOKEN.matcher(text);
			StringBuilder expanded = new StringBuilder();
			while (token.find()) {
				String value = COLLECTIONS.get(token.group(1)).getLiteral(token.group(2)).toString();
				token.appendReplacement(expanded, Matcher.quoteReplacement(value));
			}
			return token.appendTail(expanded).toString();
		}
	}

	public static final TextLiteralCollection BRIDGE_LIB = new TextLiteralCollection("BridgeLib");
	static {
		BRIDGE_LIB.new TextLiteral("import_bridge_name", "import bridge");
		BRIDGE_LIB.new TextLiteral("bridge_spec_common_requirements_header", "REQUIREMENTS");
		BRIDGE_LIB.new TextLiteral("bridge_spec_common_faq_header", "FREQUENTLY ASKED QUESTIONS");
		BRIDGE_LIB.new TextLiteral("bridge_spec_common_limitations_header", "LIMITATIONS");
		BRIDGE_LIB.new TextLiteral("bridge_spec_common_support_header", "SUPPORT");
		BRIDGE_LIB.new TextLiteral("bp_misc_common_import_options", "COMMON OPTIONS\nnone");
	}
}
