/*
 * Screen for creating or editing a place. The constructor sets up three lazies: the view binding,
 * a Koin-built view model kept in this fragment's own store, and a navigator. onViewCreated wires
 * clicks and text watchers to view model actions, loads the place named by the optional place_id
 * argument and observes the state; ViewUpdater then calls bindView to write each state into the
 * widgets. Saving rejects an empty name before handing the name and description to the view model.
 */
package app.place;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import app.binding.PlaceSettingsBinding;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import nrs.sankarsana.vCal.R;

import kotlin.reflect.KProperty;

import app.navigation.ScreenNavigator;

import app.ui.ViewPaddingUtils;

import app.ui.BaseFragment;
import app.ui.ScreenModule;
import app.ui.TextWatcherAdapter;

/**
 * Создание или редактирование места.
 */
public final class PlaceEditorFragment extends BaseFragment {

    /**
     * Single property reference passed to the binding delegate's getValue; index 0 is its only
     * entry.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(PlaceEditorFragment.class, "viewBinding", "getViewBinding()Lorg/example/vCal/databinding/IxnoLiaFragmentBinding;", 0))};
    /**
     * Builds the fragment with or without a place id.
     */
    public static final Factory FACTORY = new Factory(null);
    public static final int $stable = 8;

    private final ViewBindingProperty binding$delegate;
    private final Lazy router$delegate;
    private final Lazy viewModel$delegate;

    public PlaceEditorFragment() {
        super(R.layout.place_editor_fragment);
        // BindingFactory builds the binding from the fragment's view; no extra callbacks are
        // attached.
        this.binding$delegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), UtilsKt.emptyVbCallback());
        // One owner provider feeds both the store producer and the factory producer, so the view
        // model lives in this fragment's store and is created through Koin.
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        ViewModelLazy factoryProducer = new ViewModelLazy(ownerProducer, null, null, this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlaceSelectionViewModel.class), new ViewModelStoreProvider(ownerProducer), () -> getDefaultViewModelCreationExtras(), factoryProducer);
        // Resolved on the first getRouter call (the by-internet menu item); SYNCHRONIZED
        // keeps concurrent first calls to a single resolution.
        this.router$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjectLazy(this, null, null));
    }

    /**
     * Static entry ViewUpdater uses to reach the private bindView.
     */
    public static final void updateFromState(PlaceEditorFragment fragment, PlaceEditorState state) {
        fragment.bindView(state);
    }

    private final ScreenNavigator getRouter() {
        return (ScreenNavigator) this.router$delegate.getValue();
    }

    /**
     * BindingFactory relies on requireView, so call this only while the fragment has a view.
     */
    private final PlaceSettingsBinding getBinding() {
        return (PlaceSettingsBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final PlaceSelectionViewModel getViewModel() {
        return (PlaceSelectionViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Only a zero-length name is rejected, with an error shown on the field; a name of three
     * spaces has length 3 and is saved.
     */
    private final void save() {
        PlaceSettingsBinding binding = getBinding();
        if (binding.placeNameView.getText().length() == 0) {
            binding.placeNameView.setError(getString(R.string.enterValue));
            return;
        }
        getViewModel().save(binding.placeNameView.getText().toString(), binding.placeDescriptionView.getText().toString());
    }

    /**
     * Click handlers take the fragment explicitly and only forward to view model actions.
     */
    private static final void onCoordinatesClicked(PlaceEditorFragment fragment, View view) {
        fragment.getViewModel().editCoordinates();
    }

    private static final void onTimezoneClicked(PlaceEditorFragment fragment, View view) {
        fragment.getViewModel().pickTimezone();
    }

    private static final void onOffsetClicked(PlaceEditorFragment fragment, View view) {
        fragment.getViewModel().pickOffset();
    }

    private static final void onSaveClicked(PlaceEditorFragment fragment, View view) {
        fragment.save();
    }

    /**
     * Each emission sets name and description from the state, which the text watchers keep up to
     * date with the typing.
     */
    private final void bindView(PlaceEditorState state) {
        PlaceSettingsBinding binding = getBinding();
        binding.placeNameView.setText(state.getName());
        binding.placeDescriptionView.setText(state.getDescription());
        binding.coordinatesView.setText(state.getCoordinates());
        binding.timezoneNameView.setText(state.getTimezoneName());
        binding.timezoneOffsetView.setText(state.getTimezoneOffset());
        // Enabled and checked come from separate flags, so the box can show checked while
        // disabled.
        binding.dstUseCheckBox.setEnabled(state.getDstEnabled());
        // The listener is removed before setChecked, which would otherwise fire it and send the
        // value straight back to setDst, then reattached for user taps.
        binding.dstUseCheckBox.setOnCheckedChangeListener(null);
        binding.dstUseCheckBox.setChecked(state.getDstChecked());
        binding.dstUseCheckBox.setOnCheckedChangeListener((button, checked) -> onDstChanged(this, button, checked));
    }

    private static final void onDstChanged(PlaceEditorFragment fragment, CompoundButton compoundButton, boolean checked) {
        // The button is never used; the check only rejects null.
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        fragment.getViewModel().setDst(checked);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The framework calls this only after setHasOptionsMenu(true), which onViewCreated sets
        // only for a new place.
        inflater.inflate(R.menu.place_editor_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Other items go to the base class; the by-internet item pushes the internet place screen
        // and reports the event handled.
        if (item.getItemId() != R.id.by_internet_action) {
            return super.onOptionsItemSelected(item);
        }
        getRouter().pushScreen(ScreenModule.INSTANCE.providePlaceInternetScreen());
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PlaceSettingsBinding binding = getBinding();
        ScrollView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The scroll view root gets its bottom padding through the shared helper.
        ViewPaddingUtils.applyBottomPadding(root, 0);
        binding.coordinatesView.setOnClickListener((view2) -> onCoordinatesClicked(this, view2));
        binding.timezoneNameView.setOnClickListener((view2) -> onTimezoneClicked(this, view2));
        binding.timezoneOffsetView.setOnClickListener((view2) -> onOffsetClicked(this, view2));
        binding.doneButton.setOnClickListener((view2) -> onSaveClicked(this, view2));
        // Each text change goes into the view model, so later states carry what the user typed.
        binding.placeNameView.addTextChangedListener(new TextWatcherAdapter(text -> { getViewModel().setName(text); return Unit.INSTANCE; }));
        binding.placeDescriptionView.addTextChangedListener(new TextWatcherAdapter(text -> { getViewModel().setDescription(text); return Unit.INSTANCE; }));
        Bundle args = getArguments();
        // No arguments means null, a new place. Factory.create(5) stores place_id 5, which is read
        // back here; getInt returns 0 if arguments exist without the key.
        Integer placeId = args != null ? Integer.valueOf(args.getInt("place_id")) : null;
        // The internet lookup menu is offered only when creating a new place.
        setHasOptionsMenu(placeId == null);
        // Runs on every onViewCreated; the view model loads the place only the first time.
        getViewModel().load(placeId);
        // Observation is tied to the view lifecycle, so bindView runs only while the binding's
        // view exists.
        this.getViewModel().getState().observe(getViewLifecycleOwner(), new FunctionObserver(new ViewUpdater(this)));
    }

    @Override
    public int getTitleResId() {
        // Title resource shown for this screen.
        return R.string.edit;
    }

    public static final class Factory {
        private Factory() {
        }

        public final PlaceEditorFragment create(Integer placeId) {
            PlaceEditorFragment fragment = new PlaceEditorFragment();
            // A null id leaves the arguments unset, which onViewCreated reads as a new place.
            if (placeId != null) {
                fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("place_id", placeId)));
            }
            return fragment;
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
