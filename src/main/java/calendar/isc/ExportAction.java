/*
 * Closed set of one-off commands sent to ExportFragment, which branches on the concrete type in
 * handleAction. The three commands ask for calendar permissions, share an exported file, or show
 * or hide the remove-exported button.
 */
package calendar.isc;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public interface ExportAction {
    final class RequestPermissions implements ExportAction {
        /**
         * Carries no data, so one shared instance is enough; equals also accepts any other
         * RequestPermissions instance.
         */
        public static final RequestPermissions INSTANCE = new RequestPermissions();

        private RequestPermissions() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof RequestPermissions);
        }

        @Override
        public int hashCode() {
            return 1698455474;
        }

        @Override
        public String toString() {
            return "RequestPermissions";
        }
    }

    final class ShareFile implements ExportAction {

        private final File file;

        /**
         * The fragment turns this file into a content Uri through FileProvider, so it must lie in
         * a directory that provider serves.
         */
        public ShareFile(File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
        }

        public final File getFile() {
            return file;
        }
    }

    final class RemoveExportedVisibility implements ExportAction {

        private final boolean visible;

        /**
         * True shows the remove-exported button and false hides it with GONE.
         */
        public RemoveExportedVisibility(boolean isVisible) {
            this.visible = isVisible;
        }

        public final boolean isVisible() {
            return visible;
        }
    }
}
