// Stand-in host, the example: loads a bridge front end from TibcoSpotfire.jar in the java
// directory, as a host loads a plug-in, and runs one operation.
// Usage: ExampleHost Document|Sbdf|Stdf|Server parameters|spec|test|run <model file>|browse <file> <parameter id>
//        ["Parameter id=value"...]
package standin;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class ExampleHost {

	public static void main(String[] args) throws Exception {
		File javaDirectory = new File(System.getProperty("java.dir", "target/java"));
		URL[] jar = { new File(javaDirectory, "TibcoSpotfire.jar").toURI().toURL() };
		String bridge = args[0];
		String frontEnd = "MITI.bridges.TibcoSpotfire." + bridge + ".Import.MIRTibcoSpotfire"
				+ (bridge.equals("Document") ? "" : bridge) + "ImportInterface";
		BridgeInterface front = (BridgeInterface) new URLClassLoader(jar, ExampleHost.class.getClassLoader())
				.loadClass(frontEnd).getDeclaredConstructor().newInstance();
		MimbOptions options = new MimbOptions();
		List<String> files = new ArrayList<>();
		for (int i = 2; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			if (equals > 0) {
				options.setOptionValue(args[i].substring(0, equals), args[i].substring(equals + 1));
			} else {
				files.add(args[i]);
			}
		}
		BridgeEnvironment environment = new BridgeEnvironment(javaDirectory);
		MIRLogger logger = MIRLogger.getLogger();
		try {
			switch (args[1]) {
			case "parameters":
				front.getParameters().forEach(System.out::println);
				break;
			case "spec":
				System.out.println(front.getSpecification(bridge));
				break;
			case "test":
				front.test(bridge, options, environment, logger);
				break;
			case "run":
				front.run(bridge, new File(files.get(0)), options, environment, logger);
				break;
			case "browse":
				front.browse(bridge, new File(files.get(0)), files.get(1), options, environment, logger);
				break;
			default:
				throw new IllegalArgumentException(args[1]);
			}
		} catch (MIRException e) {
			System.out.println("FAILED " + e.getMessage());
			System.exit(1);
		}
		System.out.println(args[1] + ": done");
	}
}
