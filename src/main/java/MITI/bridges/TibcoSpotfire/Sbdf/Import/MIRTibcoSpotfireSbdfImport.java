/*
 * Reads an SBDF file through the SBDF library. test reads only the file header, so a file is
 * accepted or rejected on its header alone. importModel also reads the table metadata that follows
 * the header and hands its column names and types to ModelWriter.writeTable, which writes one
 * table named after the file.
 */
package MITI.bridges.TibcoSpotfire.Sbdf.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.ModelWriter;
import MITI.bridges.javabridgeinterface.JavaBridge;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.util.log.MIRLogger;

import com.spotfire.sbdf.FileHeader;
import com.spotfire.sbdf.TableMetadata;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Imports an SBDF file through the SBDF library: one table named after the file, with its columns
 * and their value types.
 */
public class MIRTibcoSpotfireSbdfImport implements JavaBridge {

	@Override
	public void test(MimbOptions options, MIRLogger logger) throws Exception {
		read(new File(options.getOptionValue(MBI_TISF.BP_FILE.getParameterId(), true)), false);
	}

	@Override
	public void importModel(File modelFile, MimbOptions options, MIRLogger logger) throws Exception {
		File file = new File(options.getOptionValue(MBI_TISF.BP_FILE.getParameterId(), true));
		// metadata is true here, so read returns a non-null TableMetadata or throws.
		TableMetadata table = read(file, true);
		ModelWriter.writeTable(modelFile, file, table.getColumnNames().toArray(new String[0]),
				table.getColumnTypes().toArray(new String[0]), logger);
	}

	/**
	 * Reads the file's header and, when asked, its table metadata.
	 */
	private TableMetadata read(File file, boolean metadata) throws MIRException {
		try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
			// The header must be consumed first because TableMetadata.read continues from the
			// stream position the header read leaves.
			FileHeader.read(in);
			return metadata ? TableMetadata.read(in) : null;
		} catch (IOException e) {
			throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file, e.getMessage()));
		}
	}
}
