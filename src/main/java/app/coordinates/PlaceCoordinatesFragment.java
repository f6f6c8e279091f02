/*
 * Fragment for editing a place's coordinates. The user picks automatic or manual mode, and in
 * manual mode types latitude and longitude. View-model state flows through StateUpdater into
 * render, which sets the mode buttons, the auto text and both fields. Edits flow back through the
 * shared text watcher into setCoordinates, and button clicks go to setGpsEnabled. The view model,
 * the binding and the permission helper are each resolved lazily on first use, and the binding is
 * only usable while the view exists.
 */
package app.coordinates;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.CoordinatesInputBinding;
import app.permission.PermissionHelper;
import app.ui.ViewPaddingUtils;
import app.ui.BaseFragment;
import app.ui.DecimalInputFilter;
import app.ui.TextWatcherAdapter;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PlaceCoordinatesFragment extends BaseFragment {
    /**
     * Property reference for the binding delegate; getBinding passes it as the KProperty argument
     * to bindingProperty.getValue.
     */
    static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(PlaceCoordinatesFragment.class, "viewBinding", "getViewBinding()Lnrs/sankarsana/vCal/databinding/PlaceCoordinatesFragmentBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    public static final int PADDING_DP = 8;
    private final Lazy viewModel;
    private final ViewBindingProperty bindingProperty;
    private final Lazy permissionHelper;
    /**
     * A single watcher instance is attached to both fields, so an edit to either one saves both
     * current texts together.
     */
    private final TextWatcherAdapter coordinateWatcher;

    public PlaceCoordinatesFragment() {
        super(nrs.sankarsana.vCal.R.layout.place_coordinates_fragment);

        final PlaceCoordinatesFragment self = this;
        final FragmentProvider fragmentProvider = new FragmentProvider(self);
        // The view model lives in this fragment's own ViewModelStore, because FragmentProvider
        // returns this fragment. It is built by the Koin factory from ViewModelFactoryProvider,
        // and is created on the first getViewModel call.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(self, Reflection.getOrCreateKotlinClass(PlaceCoordinatesViewModel.class), new ViewModelStoreProvider(fragmentProvider), () -> self.getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(fragmentProvider, null, null, self));
        Function1 config = UtilsKt.emptyVbCallback();
        this.bindingProperty = FragmentViewBindings.viewBindingFragmentWithCallbacks(self, new FragmentBindingFactory(), config);
        // SYNCHRONIZED makes the Koin lookup in ComponentResolver run at most once, even when it
        // is first reached from several threads.
        this.permissionHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(self, null, null));
        // The changed text handed to the lambda is only null-checked. saveCoordinates rereads both
        // fields, so latitude and longitude are always saved as a pair.
        this.coordinateWatcher = new TextWatcherAdapter(text -> saveCoordinates(self, (String) text));
    }

    public static final void onStateChanged(PlaceCoordinatesFragment this$0, PlaceCoordinates coordinates) {
        this$0.render(coordinates);
    }

    private static final Unit saveCoordinates(PlaceCoordinatesFragment this$0, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.getViewModel().setCoordinates(this$0.getBinding().latitudeView.getText().toString(), this$0.getBinding().longitudeView.getText().toString());
        return Unit.INSTANCE;
    }

    private final PermissionHelper getPermissionHelper() {
        return (PermissionHelper) this.permissionHelper.getValue();
    }

    private final CoordinatesInputBinding getBinding() {
        return (CoordinatesInputBinding) this.bindingProperty.getValue(this, delegates[0]);
    }

    private final PlaceCoordinatesViewModel getViewModel() {
        return (PlaceCoordinatesViewModel) this.viewModel.getValue();
    }

    private static final void onAutoSelected(PlaceCoordinatesFragment this$0, View view) {
        this$0.getViewModel().setGpsEnabled(true);
    }

    private static final void onManualSelected(PlaceCoordinatesFragment this$0, View view) {
        this$0.getViewModel().setGpsEnabled(false);
    }

    private final void ensureLocationPermission() {
        // A request is made only when location permission is missing, so returning to the screen
        // with the permission granted asks nothing.
        if (!getPermissionHelper().hasLocationPermission()) {
            PermissionHelper helper = getPermissionHelper();
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            helper.requestLocationPermission(activity, 2002);
        }
    }

    /**
     * render is driven solely by view-model state. It also resets the buttons' checked state after
     * a click, because the click handlers only notify the view model.
     */
    private final void render(PlaceCoordinates coordinates) {
        CoordinatesInputBinding binding = getBinding();
        boolean isAuto = coordinates.isAuto();
        binding.autoButton.setChecked(isAuto);
        binding.manualButton.setChecked(!isAuto);
        binding.autoText.setText(coordinates.getLatLong());
        binding.autoText.setEnabled(isAuto);
        // The watcher is detached around setText so the programmatic update does not fire
        // saveCoordinates. Without this, the rendered values would be fed straight back into
        // setCoordinates.
        binding.latitudeView.removeTextChangedListener(this.coordinateWatcher);
        binding.latitudeView.setText(coordinates.getLatitude());
        binding.latitudeView.addTextChangedListener(this.coordinateWatcher);
        // The manual fields are enabled only in manual mode, which is the opposite of the auto
        // text.
        binding.latitudeView.setEnabled(!isAuto);
        binding.longitudeView.removeTextChangedListener(this.coordinateWatcher);
        binding.longitudeView.setText(coordinates.getLongitude());
        binding.longitudeView.addTextChangedListener(this.coordinateWatcher);
        binding.longitudeView.setEnabled(!isAuto);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ensureLocationPermission();

        LiveData state = getViewModel().getViewState();
        LifecycleOwner owner = getViewLifecycleOwner();
        StateUpdater stateUpdater = new StateUpdater(this);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // if the fragment itself survives. This keeps render from touching a dead binding.
        state.observe(owner, new FunctionObserver(stateUpdater));

        Lifecycle lifecycle = getLifecycle();
        // The view model is registered on the fragment lifecycle, not the view lifecycle, so it
        // follows the fragment's own lifecycle events.
        lifecycle.addObserver(getViewModel());

        CoordinatesInputBinding binding = getBinding();
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewPaddingUtils.applyBottomPadding(root, 0);
        // One filter array is shared by both coordinate fields, so they accept the same input
        // format.
        DecimalInputFilter[] decimalFilters = new DecimalInputFilter[]{new DecimalInputFilter(5)};
        binding.latitudeView.setFilters(decimalFilters);
        binding.longitudeView.setFilters(decimalFilters);
        // A click only changes the mode in the view model; the buttons and fields update when the
        // resulting state reaches render.
        binding.autoButton.setOnClickListener(clicked -> onAutoSelected(this, clicked));
        binding.manualButton.setOnClickListener(clicked -> onManualSelected(this, clicked));
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public int getTitleResId() {
        return nrs.sankarsana.vCal.R.string.edit_coordinates_title;
    }
}
