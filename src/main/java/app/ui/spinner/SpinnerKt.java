/*
 * Extension that routes a Spinner's item selection to a Kotlin function taking the selected
 * position.
 */
package app.ui.spinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpinnerKt {
    public static final void setItemSelectedListener(final Spinner spinner, final Function1 listener) {
        Intrinsics.checkNotNullParameter(spinner, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Sets the Spinner's single item-selected listener, so it replaces any listener set
        // before.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed, boxed as Integer; the view and id are dropped.
                listener.invoke(Integer.valueOf(position));
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
