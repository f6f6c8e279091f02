/*
 * Exposes a BufferedReader as a lazy Kotlin sequence of its lines. Each iterator reads one line
 * ahead in hasNext and hands it out in next, so lines are pulled from the reader only on demand.
 * All iterators share the one reader, so a later iterator continues where an earlier one stopped.
 */
package app.io;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

final class ReaderLines implements Sequence {

	private final BufferedReader reader;

	public ReaderLines(BufferedReader reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		this.reader = reader;
	}

	public static final BufferedReader getReader(ReaderLines lines) {
		return lines.reader;
	}

    @Override
	public Iterator iterator() {
		final class LineIterator implements Iterator<String>, KMappedMarker {
			private String nextLine;
			private boolean done;

			@Override
			public String next() {
				if (!hasNext())
					throw new NoSuchElementException();
				String line = nextLine;
				// Clearing the buffered line makes the next hasNext read a fresh line instead of
				// returning the same one twice.
				nextLine = null;
				Intrinsics.checkNotNull(line);
				return line;
			}

			@Override
			public boolean hasNext() {
				try {
					// Reads only when nothing is buffered and the end has not been seen. Once
					// readLine returns null, done blocks further reads, so repeated hasNext calls
					// at the end stay false.
					if (nextLine == null && !done && (nextLine = reader.readLine()) == null)
						done = true;
					return (nextLine != null);
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			}

			@Override
			public void remove() {
				throw (new UnsupportedOperationException("Operation is not supported for read-only collection"));
			}

			// Rethrows checked exceptions without declaring them.
			private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
		return new LineIterator();
	}
}
