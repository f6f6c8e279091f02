/*
 * Shows one description: the fragment reads an id from its arguments, asks the view model to load
 * it, and renders the title in the toolbar and the HTML body in a scrolling text view. The view
 * model is scoped to this fragment's store and built by a Koin factory, and both it and the view
 * binding are created lazily. Description and font size live data are observed with the view
 * lifecycle, while a pinch on the root sends scale factors back to the view model. A menu item
 * shares the shown text.
 */
package app.description;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.DescriptionBinding;
import app.ui.ViewPaddingUtils;
import app.ui.BaseFragment;
import app.ui.ShareSender;
import app.ui.UiExtensionsKt;

import analytics.EventTracker;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DescriptionFragment extends BaseFragment {
  /**
   * Property reference used only as the key passed to the binding delegate's getValue.
   */
  static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DescriptionFragment.class, "viewBinding", "getViewBinding()Lnrs/sankarsana/vCal/databinding/DescriptionFragmentBinding;", 0))};
  public static final Companion Companion = new Companion(null);
  public static final int $stable = 8;

  private final boolean backEnabled;
  private final Lazy viewModel;
  private final ViewBindingProperty viewBindingDelegate;

  public DescriptionFragment() {
    super(nrs.sankarsana.vCal.R.layout.description_fragment);
    this.backEnabled = true;
    final FragmentProvider fragmentProvider = new FragmentProvider(this);
    final ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(fragmentProvider, null, null, this);
    // Store, creation extras and factory are all read only when the lazy is first resolved.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DescriptionViewModel.class), new ViewModelStoreProvider(fragmentProvider), () -> getDefaultViewModelCreationExtras(), factoryProvider);
    final Function1 onViewDestroyed = UtilsKt.emptyVbCallback();
    // The binding is made from the inflated view on first read, so getViewBinding only works while
    // the fragment has a view.
    this.viewBindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new ViewBindingFactory(), onViewDestroyed);
  }

  // Entry points for the function references that observe the view model
  public static final void updateDescription(final DescriptionFragment fragment, final Description description) {
    fragment.showDescription(description);
  }

  public static final void updateFontSize(final DescriptionFragment fragment, final float size) {
    fragment.applyFontSize(size);
  }

  private final DescriptionBinding getViewBinding() {
    return (DescriptionBinding) this.viewBindingDelegate.getValue(this, $$delegatedProperties[0]);
  }

  private final DescriptionViewModel getViewModel() {
    return (DescriptionViewModel) this.viewModel.getValue();
  }

  private final void showDescription(final Description description) {
    // Null means no asset was found for this id and language; only a toast is shown and the
    // previous title and text stay.
    if (description == null) {
      UiExtensionsKt.showFragmentToast(this, nrs.sankarsana.vCal.R.string.noDescription, false);
      return;
    } else {
      getToolbarTitle().setText(description.getTitle());
      getViewBinding().description.setText(UiExtensionsKt.toSpanned(description.getTextHtml()));
      return;
    }
  }

  private final void applyFontSize(float size) {
    // The size is in scale-independent pixels, so it follows the user's font scaling.
    getViewBinding().description.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
  }

  private final void shareDescription() {
    final Context ctx = getContext();
    // No context once the fragment is detached, so sharing is skipped.
    if (ctx == null) {
      return;
    }
    final ShareSender sender = new ShareSender(ctx);
    final String title = getToolbarTitle().getText().toString();
    // The body repeats the title before the text, e.g. title A and text B give A, a blank line,
    // then B, read back from what the view shows.
    sender.share(title, title + "\n\n" + getViewBinding().description.getText());
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    inflater.inflate(nrs.sankarsana.vCal.R.menu.menu_description_fragment, menu);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == nrs.sankarsana.vCal.R.id.share) {
      shareDescription();
    }

    // Returns true for every item, so any selection counts as handled here, not only share.
    return true;
  }

  @Override
  public boolean isBackEnabled() {
    return this.backEnabled;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final ScrollView root = this.getViewBinding().getRoot();
    ViewPaddingUtils.applyBottomPadding(root, 0, 1, null);
    this.setHasOptionsMenu(true);
    final Context context = this.requireContext();
    // Pinches reach the view model's changeFontSize, whose new size comes back through the font
    // size live data observed below.
    ScaleTouchKt.attachScaleGesture(view, context, new FontScaleFunction(this.getViewModel()));
    LiveData liveData = this.getViewModel().getDescription();
    final LifecycleOwner descriptionOwner = this.getViewLifecycleOwner();
    final Function1 onDescriptionChanged = new DescriptionChangedFunction(this);
    // Tied to the view lifecycle owner, so the observers detach when the view is destroyed and are
    // added again on the next onViewCreated.
    liveData.observe(descriptionOwner, new ObserverAdapter(onDescriptionChanged));
    liveData = this.getViewModel().getFontSize();
    final LifecycleOwner fontSizeOwner = this.getViewLifecycleOwner();
    final Function1 onFontSizeChanged = new FontSizeChangedFunction(this);
    liveData.observe(fontSizeOwner, new ObserverAdapter(onFontSizeChanged));
    final Bundle arguments = this.getArguments();
    if (arguments != null) {
      // The key matches the one newInstance writes; getInt yields 0 when the key is absent.
      final int descriptionId = arguments.getInt("description_id");
      // Runs on every view creation, so the asset is read again after the view is rebuilt.
      this.getViewModel().loadDescription(descriptionId);
    }

    EventTracker.INSTANCE.logEvent("description_open");
  }

  public static final class Companion {
    public final DescriptionFragment newInstance(final int descriptionId) {
      final DescriptionFragment fragment = new DescriptionFragment();
      // Stores the id under the key onViewCreated reads.
      fragment.setArguments(BundleKt.bundleOf(new Pair[]{TuplesKt.to("description_id", descriptionId)}));
      return fragment;
    }

    private Companion() {
    }

    public Companion(final DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
