// Stand-in for the host's message: an id, a text whose {0}, {1}... take the arguments, and a level.
package MITI.util.text;

import MITI.util.log.MIRLogger;
import MITI.util.text.TextLiteralCollection.TextLiteral;

public class MessageLiteral {

	public enum MessageLevel { ERROR, WARNING, STATUS, DEBUG }

	private final String id;
	private final TextLiteral text;
	private final MessageLevel level;

	public MessageLiteral(String id, TextLiteral text, MessageLevel level) {
		this.id = id;
		this.text = text;
		this.level = level;
	}

	public String getMessage(Object... arguments) {
		String message = text.toString();
		for (int i = 0; i < arguments.length; i++) {
			message = message.replace("{" + i + "}", String.valueOf(arguments[i]));
		}
		return message;
	}

	public void log(Object... arguments) {
		log(MIRLogger.getLogger(), arguments);
	}

	public void log(Throwable exception, Object... arguments) {
		log(MIRLogger.getLogger(), arguments);
	}

	public void log(MIRLogger logger, Throwable exception, Object... arguments) {
		log(logger, arguments);
	}

	public void log(MIRLogger logger, Object... arguments) {
		logger.log(level.name(), id, getMessage(arguments));
	}
}
