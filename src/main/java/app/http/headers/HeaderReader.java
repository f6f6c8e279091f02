/*
 * Reads a header block one line at a time from the source and adds each line to a header builder
 * until the first empty line, then returns the built headers. One byte budget, starting at 262144,
 * is passed to every source read and shrinks by each returned line's length. The budget is shared
 * across readHeaders and direct readLine calls on the same instance.
 */
package app.http.headers;

import ae.f_2;

import java.io.EOFException;

import jd.y_2;

import collections.DefaultConstructorMarker;
import collections.Intrinsics;

public final class HeaderReader {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Limit handed to each source read; it is never reset, so it covers the whole header section
     * across calls.
     */
    private long bytesRemainingInHeaderSection;
    private final f_2 source;

    public HeaderReader(f_2 source2) {
        Intrinsics.checkNotNullParameter(source2, "source");
        this.source = source2;
        this.bytesRemainingInHeaderSection = 262144;
    }

    public final y_2 readHeaders() throws EOFException {
        y_2.a_2 builder = new y_2.a_2();
        while (true) {
            String line = readLine();
            // The blank line ends the section and is not added to the builder.
            if (line.length() == 0) {
                return builder.f();
            }
            builder.c(line);
        }
    }

    public final String readLine() throws EOFException {
        String line = this.source.M(this.bytesRemainingInHeaderSection);
        // Subtracts the line's character count, so after a 20-character line the next read is
        // passed 262124.
        this.bytesRemainingInHeaderSection -= (long) line.length();
        return line;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
