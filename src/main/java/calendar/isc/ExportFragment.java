/*
 * Screen where the user picks an export destination, a month span and an event filter, then
 * exports or removes earlier exports. The view model is created lazily by a Koin factory and kept
 * in this fragment's own store, and the view binding is built lazily from the fragment's view.
 * onViewCreated wires the spinners and buttons to view model calls, then collects two flows
 * against the view lifecycle. UI state reaches updateState through StateObserver, and one-off
 * events reach handleAction through ActionObserver. Permission results are reduced to a single
 * boolean and sent back to the view model.
 */
package calendar.isc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;

import adapter.DestinationAdapter;
import adapter.EventFilterAdapter;
import adapter.MonthAdapter;

import app.binding.ContentStateBinding;
import app.binding.ExportDialogBinding;

import app.ui.spinner.LifecycleFlowKtKt;
import app.ui.spinner.SpinnerKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import java.io.File;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import nrs.sankarsana.vCal.R;

import app.ui.ViewPaddingUtils;

import app.ui.BaseFragment;

public final class ExportFragment extends BaseFragment {
    /**
     * Property metadata the binding delegate takes as its key in getValue; getBinding reads entry
     * 0, the only entry.
     */
    static final KProperty[] viewBindingProperties = {Reflection.property1(new PropertyReference1Impl(ExportFragment.class, "viewBinding", "getViewBinding()Lexample/vCal/databinding/ExportFragmentBinding;", 0))};
    public static final int $stable = 8;
    /**
     * Produces ContentStateBinding through BindingFactory, so it can only be read while the
     * fragment has a view.
     */
    private final ViewBindingProperty binding;
    /**
     * Resolved on the first getViewModel call; the store belongs to this fragment, so the instance
     * outlives configuration changes but not the fragment.
     */
    private final Lazy viewModel;

    public ExportFragment() {
        super(R.layout.export_fragment);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store, the creation extras and the factory are each supplied as functions, so
        // nothing is resolved at construction. The factory gets no qualifier and a null extras
        // producer.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IscExportViewModel.class), new ViewModelStoreProvider(fragmentProvider), () -> getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(fragmentProvider, null, null, this));
        this.binding = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), UtilsKt.emptyVbCallback());
    }

    // Entry points for the bound function references that observe the view model.
    public static final void deliverAction(ExportFragment fragment, ExportAction action) {
        fragment.handleAction(action);
    }

    /**
     * Counterpart of deliverAction for UI state; it lets StateObserver reach the private
     * updateState.
     */
    public static final void deliverState(ExportFragment fragment, ExportState state) {
        fragment.updateState(state);
    }

    /**
     * Valid only while the view exists; calling it before onViewCreated or after the view is
     * destroyed fails inside the delegate.
     */
    private final ContentStateBinding getBinding() {
        return (ContentStateBinding) this.binding.getValue(this, viewBindingProperties[0]);
    }

    private final IscExportViewModel getViewModel() {
        return (IscExportViewModel) this.viewModel.getValue();
    }

    /**
     * Each click handler ignores the clicked view and makes one view model call.
     */
    private static final void onExportButtonClick(ExportFragment fragment, View it) {
        fragment.getViewModel().export();
    }

    private static final void onRemoveExportedClick(ExportFragment fragment, View it) {
        fragment.getViewModel().removeExported();
    }

    private static final void onSyncSettingsClick(ExportFragment fragment, View it) {
        // Opens the system sync settings, where accounts are managed; it is bound to the empty
        // placeholder's add-account button.
        fragment.startActivity(new Intent(Settings.ACTION_SYNC_SETTINGS));
    }

    /**
     * Branches on the action's concrete type; any other ExportAction type throws
     * NoWhenBranchMatchedException, so a new action type needs its own branch here.
     */
    private final void handleAction(ExportAction action) {
        if (action instanceof ExportAction.RequestPermissions) {
            requestCalendarPermissions();
        } else if (action instanceof ExportAction.ShareFile) {
            shareFile(((ExportAction.ShareFile) action).getFile());
        } else if (!(action instanceof ExportAction.RemoveExportedVisibility)) {
            throw new NoWhenBranchMatchedException();
        } else {
            updateRemoveExportedVisibility((ExportAction.RemoveExportedVisibility) action);
        }
    }

    private final void requestCalendarPermissions() {
        // onRequestPermissionsResult does not check request code 0, so any result arriving there
        // is read as the answer to this calendar request.
        requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Permission counts as granted only when there is at least one result and every result is
        // PERMISSION_GRANTED. For {GRANTED, DENIED} the loop stops at index 1 and gives false. For
        // an empty array the loop ends at i=0 with length 0, which also gives false.
        int length = grantResults.length;
        boolean isGranted = true;
        int i = 0;
        while (true) {
            if (i >= length) {
                isGranted = length > 0;
                break;
            } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            } else {
                i++;
            }
        }
        // Only the combined flag is passed on, and the view model decides what follows.
        getViewModel().onCalendarAccess(isGranted);
    }

    /**
     * A ProgressState only toggles the loading overlay, while a CommonState rebuilds every control
     * and also clears loading; any other state type throws.
     */
    private final void updateState(ExportState state) {
        if (state instanceof ExportState.CommonState) {
            renderCommon((ExportState.CommonState) state);
        } else if (!(state instanceof ExportState.ProgressState)) {
            throw new NoWhenBranchMatchedException();
        } else {
            setLoadingState(((ExportState.ProgressState) state).isProgress());
        }
    }

    private final void renderCommon(ExportState.CommonState state) {
        // Loading is cleared first, so the controls are enabled again before the new data is
        // shown.
        setLoadingState(false);
        ExportDialogBinding content = getBinding().content;
        // Adapters are rebuilt on every CommonState and the selection is restored from the state.
        // Setting a selection can fire the spinner's item-selected listener, which sends the index
        // back to the view model.
        content.destinations.setAdapter(new DestinationAdapter(state.getDestinations()));
        content.destinations.setSelection(state.getDestinationSelectedIndex());
        content.monthAmounts.setAdapter(new MonthAdapter(state.getMonthPeriods()));
        content.monthAmounts.setSelection(state.getMonthSelectedIndex());
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        content.eventsFilter.setAdapter(new EventFilterAdapter(context, state.getEventFilterResources()));
        content.eventsFilter.setSelection(state.getEventFilterSelectedIndex());
        View view = content.removeExported;
        Intrinsics.checkNotNullExpressionValue(view, "removeExported");
        // Sets the remove button from the state, overriding any earlier RemoveExportedVisibility
        // action.
        view.setVisibility(state.isRemovePreviousExportedButtonVisibility() ? View.VISIBLE : View.GONE);
        View root = content.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Shows the content; the empty placeholder (add an account) shows only when no calendar is
        // offered besides the file.
        root.setVisibility(View.VISIBLE);
        View emptyRoot = getBinding().contentEmpty.getRoot();
        Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
        // An empty destination list also shows the placeholder, because 0 is not above 1.
        emptyRoot.setVisibility(state.getDestinations().size() > 1 ? View.GONE : View.VISIBLE);
    }

    private final void setLoadingState(boolean isLoading) {
        // While loading, every descendant of the content is disabled and the progress view is
        // shown; both are reversed when loading ends.
        ConstraintLayout root = getBinding().content.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setEnabledRecursive(!isLoading, root);
        View progressRoot = getBinding().progress.getRoot();
        Intrinsics.checkNotNullExpressionValue(progressRoot, "getRoot(...)");
        progressRoot.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Walks the tree depth-first, setting each child and descending into nested groups; the group
     * passed in is itself left unchanged.
     */
    private final void setEnabledRecursive(boolean enabled, ViewGroup group) {
        int i = 0;
        int count = group.getChildCount();
        while (i < count) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setEnabledRecursive(enabled, (ViewGroup) child);
            }
            i++;
        }
    }

    private final void shareFile(File file) {
        // getUriForFile throws unless this authority matches the app's declared FileProvider and
        // the file lies in a directory that provider exposes.
        Uri uri = FileProvider.getUriForFile(requireContext(), "nrs.sankarsana.vCal.fileprovider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri);
        // The wildcard type lets any app offer to receive the file.
        shareIntent.setType("*/*");
        // The read grant lets the receiving app open the content Uri without holding storage
        // permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intrinsics.checkNotNullExpressionValue(shareIntent, "apply(...)");
        String title = getString(R.string.share);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // A chooser titled with the share string asks the user to pick a target every time.
        startActivity(Intent.createChooser(shareIntent, title));
    }

    private final void updateRemoveExportedVisibility(ExportAction.RemoveExportedVisibility action) {
        // Changes only the remove button between full state updates; the next CommonState sets it
        // again from its own flag.
        View view = getBinding().content.removeExported;
        Intrinsics.checkNotNullExpressionValue(view, "removeExported");
        view.setVisibility(action.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout root = getBinding().content.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewPaddingUtils.applyBottomPadding(root, 0, 1, null);
        ExportDialogBinding content = getBinding().content;
        Spinner destinations = content.destinations;
        Intrinsics.checkNotNullExpressionValue(destinations, "destinations");
        // Each spinner listener is a bound reference to the matching view model method and
        // receives the selected position.
        SpinnerKt.setItemSelectedListener(destinations, new DestinationSpinnerHandler(getViewModel()));
        Spinner monthAmounts = content.monthAmounts;
        Intrinsics.checkNotNullExpressionValue(monthAmounts, "monthAmounts");
        SpinnerKt.setItemSelectedListener(monthAmounts, new MonthSpinnerHandler(getViewModel()));
        Spinner eventsFilter = content.eventsFilter;
        Intrinsics.checkNotNullExpressionValue(eventsFilter, "eventsFilter");
        SpinnerKt.setItemSelectedListener(eventsFilter, new EventSpinnerHandler(getViewModel()));
        // Buttons are wired after the spinners; the add-account button sits in the empty
        // placeholder rather than the content.
        content.exportAction.setOnClickListener(it -> onExportButtonClick(this, it));
        content.removeExported.setOnClickListener(it -> onRemoveExportedClick(this, it));
        getBinding().contentEmpty.addAccountButton.setOnClickListener(it -> onSyncSettingsClick(this, it));
        // Both flows are tied to the view lifecycle owner with STARTED as the state, so collection
        // follows the view rather than the fragment.
        LifecycleFlowKtKt.collectWhenStarted(getViewModel().getUiState(), getViewLifecycleOwner(), Lifecycle.State.STARTED, new StateObserver(this));
        LifecycleFlowKtKt.collectWhenStarted(getViewModel().getEventFlow(), getViewLifecycleOwner(), Lifecycle.State.STARTED, new ActionObserver(this));
        // Calendar access is checked only on first creation, not again when the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            getViewModel().checkCalendarAccess();
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.export_toolbar_title;
    }
}
