/*
 * Function reference bound to a PlaceEditorFragment that receives each observed value, casts it to
 * PlaceEditorState and passes it to the fragment's static updateFromState to rebind the views.
 */
package app.place;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class ViewUpdater extends FunctionReferenceImpl implements Function1 {
    ViewUpdater(Object obj) {
        // The fragment passed as obj becomes the receiver, which updateView casts back.
        super(1, obj, PlaceEditorFragment.class, "update", "update(Lorg/example/vCal/features/place/editor/IxnoLiaView;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A value that is not a PlaceEditorState fails the cast.
        updateView((PlaceEditorState) obj);
        return Unit.INSTANCE;
    }

    public final void updateView(PlaceEditorState state) {
        Intrinsics.checkNotNullParameter(state, "p0");
        PlaceEditorFragment.updateFromState((PlaceEditorFragment) this.receiver, state);
    }
}
