/*
 * Immutable holder for the display Text of one export destination, as built by
 * ExportMapper.toDestinationTitle.
 */
package calendar.isc;

import kotlin.jvm.internal.Intrinsics;

import app.ui.Text;

public final class DestinationTitle {

    private final Text title;

    public DestinationTitle(Text title) {
        // Rejects a null title at construction.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public final Text getTitle() {
        return title;
    }
}
