/*
 * Builds toasts that use the app's own toast layout instead of the platform's default look. All
 * use goes through the static companion. createToast inflates the layout, puts the text into its
 * text view and sets a long duration. show builds a toast that way, moves it to the top center of
 * the screen, applies the requested duration and displays it.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import nrs.sankarsana.vCal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomToast extends Toast {
    public static final Companion companion = new Companion(null);
    public static final int $stable = 8;

    private CustomToast(final Context context) {
        super(context);
    }

    public CustomToast(final Context context, final DefaultConstructorMarker marker) {
        this(context);
    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final CustomToast createToast(
                final Context context, final CharSequence text) {
            // The marker is passed as null and only selects the public constructor.
            final var toast = new CustomToast(context, null);
            final var view =
                    LayoutInflater.from(context).inflate(R.layout.toast, null);
            ((TextView) view.findViewById(R.id.text)).setText(text);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            return toast;
        }

        public final void show(
                final Context context, final CharSequence text, final int duration) {
            final var customToast = this.createToast(context, text);
            // Zero x and y offsets keep the toast flush against the top edge, centered
            // horizontally.
            customToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            customToast.setDuration(duration);
            customToast.show();
        }

        public static void showDefault(
                final Companion companion, final Context context, final CharSequence text, int duration, final int mask, final Object marker) {
            // When bit 4 of mask is set, the duration argument is replaced by LENGTH_LONG; for
            // example, mask 4 with LENGTH_SHORT still shows a long toast. The marker is not read.
            duration = (mask & 4) != 0 ? Toast.LENGTH_LONG : duration;
            companion.show(context, text, duration);
        }
    }
}
