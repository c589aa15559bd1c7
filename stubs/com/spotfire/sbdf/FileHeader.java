// Stand-in for the SBDF library: reads the file header, the first section of an SBDF file, and
// the little-endian values that the sections are made of.
package com.spotfire.sbdf;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileHeader {

	private final String version;

	private FileHeader(String version) {
		this.version = version;
	}

	public static FileHeader read(InputStream in) throws IOException {
		section(in, 1);
		return new FileHeader(in.read() + "." + in.read());
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Reads a section's start: the bytes DF 5B, then the section's id.
	 */
	static void section(InputStream in, int id) throws IOException {
		if (in.read() != 0xDF || in.read() != 0x5B || in.read() != id) {
			throw new IOException("not an SBDF file: section " + id + " expected");
		}
	}

	static byte[] readBytes(InputStream in, int length) throws IOException {
		byte[] bytes = in.readNBytes(length);
		if (bytes.length < length) {
			throw new EOFException();
		}
		return bytes;
	}

	static int readInt(InputStream in) throws IOException {
		return ByteBuffer.wrap(readBytes(in, 4)).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}
}
