/*
 * Screen that lists timezone offsets to choose from. When the view is created it pads the list for
 * the bottom system insets and attaches a lazily built adapter. It then feeds the adapter each
 * offsets list the view model emits while the view is alive, and passes the result key from its
 * arguments to the view model. Taps in the adapter go straight to the view model's onItemClicked.
 * The view model is created lazily in this fragment's own ViewModelStore through a Koin factory,
 * so it outlives the fragment's view. The nested classes are explicit function objects for the
 * binding, the lazies, the observer and method references.
 */
package features.timezone;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ListBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.ViewPaddingUtils;
import app.ui.BaseFragment;
import app.ui.UiExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.List;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import nrs.sankarsana.vCal.R;

import androidx.core.os.BundleKt;

import kotlin.reflect.KProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.factory.KoinViewModelFactory;

public final class TimezoneOffsetsFragment extends BaseFragment {
    /**
     * Property metadata used as the key when reading viewBindingDelegate; index 0 is its only
     * entry.
     */
    static final KProperty[] viewBindingProperties =
            {Reflection.property1(new PropertyReference1Impl(TimezoneOffsetsFragment.class,
                    "viewBinding",
                    "getViewBinding()Lnrs/sankarsana/vCal/" +
                    "databinding/TimezoneOffsetsFragmentBinding;",
                    0))
            };
	/**
	 * Entry point for building the fragment together with its result key.
	 */
	public static final Companion Companion = new Companion(null);
	public static final int $stable = 8;
	/**
	 * Builds the ListBinding from the fragment's view on first access. BindingFactory calls
	 * requireView, so the binding must only be read while a view exists.
	 */
	private final ViewBindingProperty viewBindingDelegate;
	/**
	 * Nothing is resolved until the first getViewModel call.
	 */
	private final Lazy viewModel;
	/**
	 * Built on first use in onViewCreated and kept in the fragment, so later views of this
	 * fragment reuse the same adapter.
	 */
	private final Lazy timezoneAdapter;

	public TimezoneOffsetsFragment() {
		super(R.layout.timezone_offsets_fragment);
		Function1 bindingCallback = UtilsKt.emptyVbCallback();
		Function1 factory = new BindingFactory();
		viewBindingDelegate =
				FragmentViewBindings.viewBindingFragmentWithCallbacks(this, factory, bindingCallback);
		// The fragment itself serves as the ViewModelStoreOwner.
		FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
		// Passes no qualifier and no parameters to Koin.
		Function0 factoryProducer =
				new ViewModelFactory(ownerProducer, null, null, this);
		// The store comes from the owner producer and the creation extras from the fragment's
		// defaults, so the view model is keyed to this fragment.
		viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
				Reflection.getOrCreateKotlinClass(TimezoneOffsetsViewModel.class),
				new ViewModelStoreProducer(ownerProducer),
				() -> getDefaultViewModelCreationExtras(),
				factoryProducer);
		// The lambda reads the view model only when the adapter is first needed.
		timezoneAdapter = LazyKt.lazy(() -> createAdapter(this));
	}

	private static final TimezoneOffsetAdapter createAdapter(TimezoneOffsetsFragment fragment) {
		// Clicks are bound to the view model instance current at creation; building the adapter
		// forces the view model lazy.
		return (new TimezoneOffsetAdapter(
				new ItemClickFunction(fragment.getViewModel())));
	}

	private final TimezoneOffsetAdapter getTimezoneAdapter() {
		return ((TimezoneOffsetAdapter) timezoneAdapter.getValue());
	}

	private final ListBinding getViewBinding() {
		return ((ListBinding)
				viewBindingDelegate.getValue(this, viewBindingProperties[0]));
	}

	private final TimezoneOffsetsViewModel getViewModel() {
		return ((TimezoneOffsetsViewModel) viewModel.getValue());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Reading the binding here is valid because onViewCreated runs after the view exists.
		RecyclerView root = getViewBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		// No extra padding.
		ViewPaddingUtils.applyBottomPadding(root, 0);
		// Takes the list view from the same binding that was padded above.
		RecyclerView list = getViewBinding().listView;
		Intrinsics.checkNotNullExpressionValue(list, "list");
		// A default LinearLayoutManager lays the rows out vertically, one below the other.
		UiExtensionsKt.setupRecyclerView(list,
				getTimezoneAdapter(), true, new LinearLayoutManager(list.getContext()));
		// Tying the observer to the view lifecycle removes it when the view is destroyed, so a
		// recreated view does not stack observers. LiveData delivers the current list at once on
		// start.
		getViewModel().getOffsets().observe(
				getViewLifecycleOwner(),
				new ObserverWrapper(new UpdateFunction(getTimezoneAdapter()))
		);
		TimezoneOffsetsViewModel offsetsViewModel = getViewModel();
		BaseBundle arguments = getArguments();
		// With no arguments or no result_key entry, null is passed and the view model keeps its
		// current key.
		offsetsViewModel.setSelectedKey((arguments != null) ? arguments.getString("result_key") : null);
	}

    @Override
    public int getTitleResId() {
		return R.string.timezones_toolbar;
	}

	/**
	 * Function given to the binding delegate: it turns the fragment into a ListBinding of its
	 * current view and throws if no view exists.
	 */
	public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        public final ViewBinding createBinding(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return ListBinding.bind(fragment.requireView());
        }

        @Override
        public Object invoke(Object fragment) {
            return this.createBinding((Fragment) fragment);
        }
    }

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		/**
		 * Stores resultKey under result_key, the same key onViewCreated reads back, which sets the
		 * key the chosen offset is sent under.
		 */
		public final TimezoneOffsetsFragment newInstance(String resultKey) {
			Intrinsics.checkNotNullParameter(resultKey, "resultKey");
			TimezoneOffsetsFragment fragment = new TimezoneOffsetsFragment();
			fragment.setArguments(BundleKt.bundleOf(
					TuplesKt.to("result_key", resultKey)));
			return fragment;
		}
	}

	/**
	 * Always yields the one fragment given at construction, used as the ViewModelStoreOwner.
	 */
	public static final class FragmentOwnerProducer extends Lambda implements Function0 {
		final Fragment fragment;

		public FragmentOwnerProducer(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public final Fragment invoke() {
			return fragment;
		}
    }

	/**
	 * Supplies the Koin factory that creates TimezoneOffsetsViewModel from the fragment's Koin
	 * scope, with the stored qualifier and parameters.
	 */
	public static final class ViewModelFactory extends Lambda implements Function0 {
		final Function0 ownerProducer;
        final Qualifier qualifier;
		final Function0 parameters;
		final Fragment fragment;

		public ViewModelFactory(Function0 ownerProducer, Qualifier qualifier,
								Function0 parameters, Fragment fragment) {
			super(0);
			this.ownerProducer = ownerProducer;
			this.qualifier = qualifier;
			this.parameters = parameters;
			this.fragment = fragment;
		}

		@Override
		public final ViewModelProvider.Factory invoke() {
			ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
			Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
			// The factory always targets TimezoneOffsetsViewModel, whatever class the lazy
			// requests.
			return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(TimezoneOffsetsViewModel.class), scope, this.qualifier, this.parameters);
		}
	}

	/**
	 * Supplies the ViewModelStore of the produced owner, which here is the fragment, so the view
	 * model is scoped to this fragment.
	 */
	public static final class ViewModelStoreProducer extends Lambda implements Function0 {
		final Function0 ownerProducer;

		public ViewModelStoreProducer(Function0 ownerProducer) {
			super(0);
			this.ownerProducer = ownerProducer;
		}

		@Override
		public final ViewModelStore invoke() {
			ViewModelStore store =
					((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
			return store;
		}
	}

	/**
	 * Method reference to TimezoneOffsetsViewModel.onItemClicked, bound to the view model passed
	 * in. The receiver, name and signature also decide how this reference compares for equality.
	 */
	static final class ItemClickFunction extends FunctionReferenceImpl implements Function1 {

		ItemClickFunction(Object object) {
			super(1, object, TimezoneOffsetsViewModel.class,
				"onItemClicked",
					"onItemClicked(Lnrs/sankarsana/vCal/" +
						"features/place/editor/offsets/" +
						"TimezoneOffsetView;)V",
						0);
		}

        @Override
        public Object invoke(Object item) {
           // Returns Unit, as a Kotlin Function1 that wraps a void method must.
           invokeOnItemClicked((TimezoneOffsetView) item);
            return Unit.INSTANCE;
        }

        public final void invokeOnItemClicked(TimezoneOffsetView item) {
            Intrinsics.checkNotNullParameter(item, "p0");
            ((TimezoneOffsetsViewModel) receiver).onItemClicked(item);
        }

	}

	/**
	 * Adapts a Kotlin function to a LiveData Observer. Equality and hash come from the wrapped
	 * function, so two wrappers around equal function references count as the same observer.
	 */
	static final class ObserverWrapper implements Observer, FunctionAdapter {
		private final Function1 function;

		ObserverWrapper(Function1 function) {
			Intrinsics.checkNotNullParameter(function, "function");
			this.function = function;
		}

		@Override
		public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object value) {
            function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            // Only objects that are both an Observer and a FunctionAdapter can be equal; anything
            // else is unequal even if it wraps the same function.
            if (((other instanceof Observer)) && ((other instanceof FunctionAdapter)))
                return Intrinsics.areEqual(getFunctionDelegate(),
                        ((FunctionAdapter) other).getFunctionDelegate());
            return false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

	/**
	 * Method reference to TimezoneOffsetAdapter.update, bound to one adapter; each emitted list
	 * replaces that adapter's contents.
	 */
	static final class UpdateFunction extends FunctionReferenceImpl implements Function1 {

		UpdateFunction(Object object) {
			super(1, object, TimezoneOffsetAdapter.class,
					"update",
					"update(Ljava/util/List;)V", 0);
		}

        @Override
        public Object invoke(Object value) {
            // The emitted value is cast to List, so a non-list emission fails here.
            invokeUpdate(
                    (List) value);
            return Unit.INSTANCE;
        }

        public final void invokeUpdate(List items) {
            Intrinsics.checkNotNullParameter(items, "p0");
            ((TimezoneOffsetAdapter) receiver)
                    .update(items);
        }

    }
}
