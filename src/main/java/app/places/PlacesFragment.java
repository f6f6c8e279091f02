/*
 * Wires the places screen. A lazily created PlacesViewModel publishes PlacesView snapshots, and
 * each snapshot is copied into the adapter without any place whose delete is still pending. Row
 * taps go to the view model, and the row menu offers edit or delete. Deletion happens in two
 * phases: the row leaves the adapter at once and pendingDelete keeps it out of reloads. Only when
 * the snackbar closes without its action does commitDelete reach the view model; tapping the
 * action reinserts the row at its old index.
 */
package app.places;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import nrs.sankarsana.vCal.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.BaseFragment;
import app.ui.UiExtensionsKt;
import app.binding.AddListBinding;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.jvm.functions.Function1;
import app.ui.ViewPaddingUtils;

/**
 * Lists places for selecting, adding, editing and deleting. The delete action removes the row with
 * an undo snackbar.
 */
public final class PlacesFragment extends BaseFragment implements PlaceAdapter.PlaceListener {

    public static final int ITEM_PADDING;

    /**
     * Creates AddListBinding through BindingFactory on first access after the view exists;
     * getBinding reads it using the property held in delegatedProperties.
     */
    private final ViewBindingProperty viewBindingProperty;

    @NotNull
    private final Lazy viewModel;
    @NotNull
    private final PlaceAdapter adapter;
    /**
     * The place whose delete waits on its undo snackbar; a reloaded list leaves it out.
     */
    @Nullable
    private PlaceName pendingDelete;
    @NotNull
    static final KProperty[] delegatedProperties;

    public PlacesFragment() {
        super(R.layout.fragment_places);
        Function1 onDestroyed = UtilsKt.emptyVbCallback();
        this.viewBindingProperty = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), onDestroyed);
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(ownerProducer, null, null, this);
        // The lazy takes its store from ownerProducer, that is this fragment, its extras from the
        // fragment's default creation extras, and its factory from Koin through factoryProducer.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlacesViewModel.class), new ViewModelStoreProvider(ownerProducer), () -> getDefaultViewModelCreationExtras(), factoryProducer);
        this.adapter = new PlaceAdapter(this);
    }

    private final PlacesViewModel getViewModel() {
        return (PlacesViewModel) this.viewModel.getValue();
    }

    @Override
    public int getTitleResId() {
        return R.string.places_toolbar;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding needs the fragment's view, so it is read here and not in the constructor.
        AddListBinding binding = this.getBinding();
        binding.list.setAdapter(this.adapter);
        binding.addButton.setOnClickListener(it -> onAddClick(this, it));

        Intrinsics.checkNotNullExpressionValue(binding.list, "list");
        RecyclerView list = binding.list;
        ViewPaddingUtils.applyBottomPadding(list, binding.list.getPaddingBottom());
        Intrinsics.checkNotNullExpressionValue(binding.addFrame, "addFrame");
        FrameLayout addFrame = binding.addFrame;
        ViewPaddingUtils.applyBottomPadding(addFrame, 0);
        // Observing with the view lifecycle owner ties updates to this view's lifetime, and each
        // new view registers a fresh observer.
        this.getViewModel().getPlacesView().observe(this.getViewLifecycleOwner(), this.createObserver());
    }

    @Override
    public void onPlaceClick(@NotNull PlaceName place) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.getViewModel().selectPlace(place);
    }

    @Override
    public void onPlaceMenu(int position, @NotNull PlaceName place) {
        Intrinsics.checkNotNullParameter(place, "place");
        Context context = this.getContext();
        // getContext is null while the fragment is detached, and then no menu opens.
        if (context != null) {
            // position is captured when the menu opens and is used later by deletePlace as the row
            // index to remove.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(place.getName()).setItems(R.array.place_actions, (dialog, which) -> handleActionClick(this, place, position, dialog, which));

            builder.show();
        }
    }

    private static final void onAddClick(PlacesFragment fragment, View it) {
        fragment.getViewModel().addPlace();
    }

    /**
     * Copies the snapshot first so that removing the pending place does not change the view
     * model's list. For example, if the snapshot is [A, B, C] and B is pending, the adapter gets
     * [A, C]. When pendingDelete is null, remove finds nothing unless the list holds a null.
     */
    private static final void updateList(PlacesFragment fragment, PlacesView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List placeNames = new ArrayList(it.getPlaceNames());
        placeNames.remove(fragment.pendingDelete);
        fragment.adapter.updatePlaces(placeNames, it.getSelectionId());
    }

    /**
     * Index 0 opens the editor; index 1 removes locally with undo; any other index does nothing.
     */
    private static final void handleActionClick(PlacesFragment fragment, PlaceName place, int position, DialogInterface dialog, int which) {
        if (which != 0) {
            if (which == 1) {
                fragment.deletePlace(position, place);
            }
        } else {
            fragment.getViewModel().editPlace(place.getId());
        }
    }

    /**
     * Removes the row before showing the snackbar. When the view or context is null, only the
     * adapter row is removed; pendingDelete is left as it was and no dismiss callback is attached.
     */
    private final void deletePlace(int position, PlaceName place) {
        this.adapter.removePlace(position);
        View v = this.getView();
        if (v != null) {
            Snackbar snackbar = Snackbar.make(v, R.string.place_deleted, Snackbar.LENGTH_LONG)
                    .setAction(R.string.place_delete_undo, view -> onUndoClick(view));

            Context context = this.getContext();
            if (context != null) {
                snackbar.setActionTextColor(UiExtensionsKt.resolveThemeAttribute(context, R.attr.backgroundPrimary, new TypedValue(), true));
                // Set before show, so a reload that arrives while the snackbar is visible still
                // leaves this place out.
                this.pendingDelete = place;
                snackbar = snackbar.addCallback(this.createUndoCallback(position, place));
                snackbar.show();
            }

        }
    }

    /**
     * The callback captures position and place, so each snackbar restores or commits exactly the
     * row it was made for.
     */
    private final Snackbar.Callback createUndoCallback(int position, PlaceName place) {
        return new Snackbar.Callback() {
            @Override
            public void onDismissed(@Nullable Snackbar transientBottomBar, int event) {
                // A later delete, whose snackbar dismisses this one, has already marked its own place.
                if (place.equals(pendingDelete)) pendingDelete = null;
                // Dismissed through the undo action, so the place is put back
                if (event == DISMISS_EVENT_ACTION) {
                    PlacesFragment.getAdapterOf(PlacesFragment.this).insertPlace(position, place);
                } else {
                    // Every other dismissal, such as timeout, swipe or being replaced by another
                    // snackbar, commits the delete through the view model.
                    PlacesFragment.getViewModelOf(PlacesFragment.this).commitDelete(place);
                }
            }
        };
    }

    /**
     * Does nothing itself; setting an action makes the undo button appear, and the dismiss
     * callback gets DISMISS_EVENT_ACTION when it is tapped.
     */
    private static final void onUndoClick(View it) {

    }

    /**
     * delegatedProperties[0] is passed as the property metadata the binding delegate expects.
     */
    private final AddListBinding getBinding() {
        return (AddListBinding) this.viewBindingProperty.getValue(this, delegatedProperties[0]);
    }

    /**
     * Each observed PlacesView goes through updateList, which filters it and hands it to the
     * adapter.
     */
    private final Observer createObserver() {
        return placesView -> updateList(this, (PlacesView) placesView);
    }

    static {

        ITEM_PADDING = 8;
        // Holds the single property reference that getBinding passes to the binding delegate.
        delegatedProperties = (new KProperty[]{Reflection.property1(new PropertyReference1Impl(PlacesFragment.class, "viewBinding", "getViewBinding()Lnrs/sankarsana/vCal/databinding/FragmentPlacesBinding;", 0))});
    }

    /**
     * Static accessors used by the anonymous snackbar callback to reach the view model and
     * adapter.
     */
    public static final PlacesViewModel getViewModelOf(PlacesFragment receiver) {
        return receiver.getViewModel();
    }

    public static final PlaceAdapter getAdapterOf(PlacesFragment receiver) {
        return receiver.adapter;
    }
}
