/*
 * Reader helpers: copy every character to a Writer through a fixed buffer, read a whole Reader
 * into a String, and wrap a BufferedReader as a single-use line sequence. readText goes through
 * the masked copyTo overload, which supplies the default buffer size.
 */
package app.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class ReaderUtils {

	public static final long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "<this>");
		Intrinsics.checkNotNullParameter(out, "out");
		char[] buffer = new char[bufferSize];
		int chars = reader.read(buffer);
		long characterCount = 0L;
		// Only the -1 end marker stops the loop; the returned total is the sum of every chunk
		// written.
		while (chars >= 0) {
			out.write(buffer, 0, chars);
			characterCount += chars;
			chars = reader.read(buffer);
		}
		return characterCount;
	}

	public static long copyTo(
			Reader reader, Writer writer,
			int bufferSize, int mask, Object marker) throws IOException {
		// Bit 2 of mask marks bufferSize as omitted, so 8192 replaces it; readText passes 0 with
		// mask 2 and copies in 8192-char chunks.
		if ((mask & 2) != 0) {
			bufferSize = 8192;
		}
		return (copyTo(reader, writer, bufferSize));
	}

	public static final Sequence lineSequence(BufferedReader reader
	) {
		Intrinsics.checkNotNullParameter(reader, "<this>");
		// constrainOnce makes a second iteration throw rather than silently resume on the
		// half-read reader.
		return (SequencesKt.constrainOnce(new ReaderLines(reader)));
	}

	public static final String readText(Reader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "<this>");
		StringWriter writer = new StringWriter();
		ReaderUtils.copyTo(reader, writer, 0, 2, null);
		String result = writer.toString();
		Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
		return result;
	}
}
