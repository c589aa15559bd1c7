// Stand-in for the SBDF library: reads the table metadata section of an SBDF file, the columns'
// names and value types.
package com.spotfire.sbdf;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TableMetadata {

	/** The value types by id, and their sizes: -1 is a length-prefixed value. */
	private static final String[] TYPES = { null, "Bool", "Int", "Long", "Float", "Double", "DateTime", "Date", "Time",
			"TimeSpan", "String", null, "Binary", "Decimal" };
	private static final int[] SIZES = { 0, 1, 4, 8, 4, 8, 8, 8, 8, 8, -1, 0, -1, 16 };

	private final List<String> columnNames = new ArrayList<>();
	private final List<String> columnTypes = new ArrayList<>();

	/**
	 * Reads the section: the table's metadata entries, then the column metadata properties and
	 * each column's values of them.
	 */
	public static TableMetadata read(InputStream in) throws IOException {
		FileHeader.section(in, 2);
		for (int entries = FileHeader.readInt(in); entries > 0; entries--) {
			readValue(in, 10);
			int type = in.read();
			readValue(in, type);
			readDefault(in, type);
		}
		int columns = FileHeader.readInt(in);
		String[] names = new String[FileHeader.readInt(in)];
		int[] types = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = new String(readValue(in, 10), StandardCharsets.UTF_8);
			types[i] = in.read();
			readDefault(in, types[i]);
		}
		TableMetadata table = new TableMetadata();
		for (int column = 0; column < columns; column++) {
			for (int i = 0; i < names.length; i++) {
				byte[] value = in.read() == 1 ? readValue(in, types[i]) : null;
				if (names[i].equals("Name")) {
					table.columnNames.add(value == null ? null : new String(value, StandardCharsets.UTF_8));
				} else if (names[i].equals("DataType")) {
					table.columnTypes.add(value == null ? null : TYPES[value[0]]);
				}
			}
		}
		return table;
	}

	public List<String> getColumnNames() {
		return columnNames;
	}

	public List<String> getColumnTypes() {
		return columnTypes;
	}

	private static byte[] readValue(InputStream in, int type) throws IOException {
		if (type < 1 || type >= SIZES.length || SIZES[type] == 0) {
			throw new IOException("unknown SBDF value type " + type);
		}
		return FileHeader.readBytes(in, SIZES[type] < 0 ? FileHeader.readInt(in) : SIZES[type]);
	}

	private static void readDefault(InputStream in, int type) throws IOException {
		if (in.read() == 1) {
			readValue(in, type);
		}
	}
}
