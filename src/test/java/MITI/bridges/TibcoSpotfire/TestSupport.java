package MITI.bridges.TibcoSpotfire;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/**
 * What the bridge tests share: the host's environment, options and the log a call prints.
 */
public class TestSupport {

	public static final BridgeEnvironment ENVIRONMENT = new BridgeEnvironment(new File("target/java"));
	public static final MIRLogger LOGGER = MIRLogger.getLogger();

	public interface Call {
		void run() throws Exception;
	}

	public static MimbOptions options(String... idsAndValues) {
		MimbOptions options = new MimbOptions();
		for (int i = 0; i < idsAndValues.length; i += 2) {
			options.setOptionValue(idsAndValues[i], idsAndValues[i + 1]);
		}
		return options;
	}

	/**
	 * Runs the call and returns what it logged.
	 */
	public static String logOf(Call call) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			call.run();
		} finally {
			System.setOut(out);
		}
		return log.toString();
	}
}
