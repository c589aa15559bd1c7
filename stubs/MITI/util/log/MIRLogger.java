// Stand-in for the host's logger: prints one line a message: level, message id, text.
package MITI.util.log;

public class MIRLogger {

	private static final MIRLogger LOGGER = new MIRLogger();

	public static MIRLogger getLogger() {
		return LOGGER;
	}

	public void log(String level, String id, String text) {
		System.out.println(level + " " + id + " " + text);
	}
}
