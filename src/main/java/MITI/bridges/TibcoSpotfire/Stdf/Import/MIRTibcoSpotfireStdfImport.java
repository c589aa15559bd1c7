/*
 * Reads a Spotfire text data file line by line as UTF-8. The first line must start with the
 * file-type header, following lines that begin with "\*" are skipped, and the next line gives the
 * column names and the one after it their types, each split on ';'. test performs only this check,
 * while importModel also passes names and types to ModelWriter.writeTable.
 */
package MITI.bridges.TibcoSpotfire.Stdf.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.ModelWriter;
import MITI.bridges.javabridgeinterface.JavaBridge;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Imports a Spotfire text data file: the header line, comment lines, then a row of column names
 * and a row of data types, ';'-separated.
 */
public class MIRTibcoSpotfireStdfImport implements JavaBridge {

	/**
	 * In Java source "\\!" is a backslash then '!', so the file's first line must begin with a
	 * literal backslash, '!' and " filetype=".
	 */
	private static final String HEADER = "\\! filetype=Spotfire.DataFormat.Text";

	@Override
	public void test(MimbOptions options, MIRLogger logger) throws Exception {
		readColumns(new File(options.getOptionValue(MBI_TISF.BP_FILE.getParameterId(), true)));
	}

	@Override
	public void importModel(File modelFile, MimbOptions options, MIRLogger logger) throws Exception {
		File file = new File(options.getOptionValue(MBI_TISF.BP_FILE.getParameterId(), true));
		String[][] columns = readColumns(file);
		ModelWriter.writeTable(modelFile, file, columns[0], columns[1], logger);
	}

	/**
	 * Reads the column names and their data types.
	 */
	private String[][] readColumns(File file) throws MIRException {
		try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			String line = reader.readLine();
			if (line == null || !line.startsWith(HEADER)) {
				throw new MIRException(MBI_TISF.NOT_STDF_FORMAT.getMessage(file));
			}
			// After this loop, line holds the first non-comment line (the column names), or null
			// if the file ended.
			do {
				line = reader.readLine();
			} while (line != null && line.startsWith("\\*"));
			// If the names line was already missing, this read also returns null, so both cases
			// end in NOT_STDF_FORMAT.
			String types = reader.readLine();
			if (types == null) {
				throw new MIRException(MBI_TISF.NOT_STDF_FORMAT.getMessage(file));
			}
			// For example, "Name;Price" and "String;Real" give two columns. split drops trailing
			// empty fields, and writeTable leaves out the type of any column beyond the types row.
			return new String[][] { line.split(";"), types.split(";") };
		} catch (IOException e) {
			throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file, e.getMessage()));
		}
	}
}
