package features.timezone;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TimezoneOffsetsFragmentBinding;
import app.functions.Function0;
import app.functions.Function1;
import app.ui.ViewPaddingUtils;
import app.ui2.BaseFragment;
import app.ui2.UiExtensionsKt;

import collections.DefaultConstructorMarker;
import collections.FunctionAdapter;
import collections.FunctionReferenceImpl;
import collections.Intrinsics;
import collections.Lambda;
import collections.PropertyReference1Impl;
import collections.Reflection;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.List;

import k5.a_2;

import nrs.sankarsana.vCal.R;

import os.BundleKt;

import reflect.KProperty;

public final class TimezoneOffsetsFragment extends BaseFragment {
    /**
     * Single property descriptor passed to the binding delegate by getViewBinding. Index 0 is its
     * only entry.
     */
    static final KProperty[] viewBindingProperties =
            {Reflection.property1(new PropertyReference1Impl(TimezoneOffsetsFragment.class,
                    "viewBinding",
                    "getViewBinding()Lnrs/sankarsana/vCal/" +
                    "databinding/TimezoneOffsetsFragmentBinding;",
                    0))
            };
	/**
	 * Use Companion.newInstance so "result_key" is present in the arguments.
	 */
	public static final Companion Companion = new Companion(null);
	public static final int $stable = 8;
	private final l5.h_2 viewBindingDelegate;
	private final Lazy viewModel;
	private final Lazy timezoneAdapter;

	public TimezoneOffsetsFragment() {
		super(R.layout.timezone_offsets_fragment);
		Function1 bindingCallback = m5.a_2.a();
		Function1 factory = new BindingFactory();
		viewBindingDelegate =
				l5.e_2.e(this, factory, bindingCallback);
		// The fragment itself is the ViewModelStoreOwner, so the view model is scoped to this
		// fragment rather than to its activity.
		FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
		// The factory receives no qualifier and no parameters.
		te.a_2 qualifier = null;
		Function0 parameters = null;
		Function0 factory2 =
				new ViewModelFactory(ownerProducer, qualifier, parameters, this);
		viewModel = d4.o_2.a(this,
				Reflection.b(TimezoneOffsetsViewModel.class),
				new ViewModelStoreProducer(ownerProducer),
				factory2);
		// Lazy, so the view model is read only when the adapter is first used, not during
		// construction.
		timezoneAdapter = LazyKt.lazy(() -> createAdapter(this));
	}

	private static final TimezoneOffsetAdapter createAdapter(TimezoneOffsetsFragment fragment) {
		return (new TimezoneOffsetAdapter(
				new ItemClickFunction(fragment.getViewModel())));
	}

	private final TimezoneOffsetAdapter getTimezoneAdapter() {
		return ((TimezoneOffsetAdapter) timezoneAdapter.getValue());
	}

	private final TimezoneOffsetsFragmentBinding getViewBinding() {
		return ((TimezoneOffsetsFragmentBinding)
				viewBindingDelegate.a(this, viewBindingProperties[0]));
	}

	private final TimezoneOffsetsViewModel getViewModel() {
		return ((TimezoneOffsetsViewModel) viewModel.getValue());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.f(view, "view");
		super.onViewCreated(view, savedInstanceState);
		RecyclerView root = getViewBinding().getRoot();
		Intrinsics.e(root, "getRoot(...)");
		// Mask 1 marks extraPadding as omitted, so it defaults to 0.
		ViewPaddingUtils.applyBottomPadding(root, 0, 1, null);
		RecyclerView list = getViewBinding().listView;
		Intrinsics.e(list, "list");
		UiExtensionsKt.setupRecyclerView(list,
				getTimezoneAdapter(), false, null, 6, null);
		// Each emitted list goes to update on the same lazy adapter that the list shows.
		getViewModel().getOffsets().observe(
				h0(),
				new ObserverWrapper(new UpdateFunction(getTimezoneAdapter()))
		);
		TimezoneOffsetsViewModel offsetsViewModel = getViewModel();
		// When arguments or the key are missing, null is passed and setSelectedKey keeps the
		// current key.
		BaseBundle arguments = z();
		offsetsViewModel.setSelectedKey((arguments != null) ? arguments.getString("result_key") : null);
	}

    @Override
    public int getTitleResId() {
		return R.string.timezones_toolbar;
	}

	/**
	 * Casts its argument to Fragment and builds TimezoneOffsetsFragmentBinding from it.
	 */
	public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        public final a_2 createBinding(Fragment fragment) {
            Intrinsics.f(fragment, "fragment");
            return TimezoneOffsetsFragmentBinding.bind(fragment.F1());
        }

        @Override
        public Object invoke(Object p0) {
            return this.createBinding((Fragment) p0);
        }
    }

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		/**
		 * resultKey is stored under "result_key", the key onViewCreated reads back.
		 */
		public final TimezoneOffsetsFragment newInstance(String resultKey) {
			Intrinsics.f(resultKey, "resultKey");
			TimezoneOffsetsFragment fragment = new TimezoneOffsetsFragment();
			fragment.K1(BundleKt.bundleOf(
					TuplesKt.to("result_key", resultKey)));
			return fragment;
		}
	}

	/**
	 * Always returns the fragment it was given, so owner and store both come from that fragment.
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

	public static final class ViewModelFactory extends Lambda implements Function0 {
		final Function0 ownerProducer;
        final te.a_2 qualifier;
		final Function0 parameters;
		final Fragment fragment;

		public ViewModelFactory(Function0 ownerProducer, te.a_2 qualifier,
								Function0 parameters, Fragment fragment) {
			super(0);
			this.ownerProducer = ownerProducer;
			this.qualifier = qualifier;
			this.parameters = parameters;
			this.fragment = fragment;
		}

		@Override
		public final ViewModelProvider.Factory invoke() {
			// The owner is resolved on every invoke, not captured at construction.
			ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
			te.a_2 qualifierValue = this.qualifier;
			Function0 parametersValue = this.parameters;
			ve.a_2 scope = fe.a_2.a(fragment);
			return ie.a_2.a(owner, Reflection.b(TimezoneOffsetsViewModel.class), qualifierValue, parametersValue, null, scope);
		}
	}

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
			Intrinsics.e(store, "ownerProducer().viewModelStore");
			return store;
		}
	}

	/**
	 * Function reference bound to the view model passed in, forwarding to its onItemClicked.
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
        public Object invoke(Object p0) {
           // The argument must be a TimezoneOffsetView or the cast throws ClassCastException.
           invokeOnItemClicked((TimezoneOffsetView) p0);
            return Unit.INSTANCE;
        }

        public final void invokeOnItemClicked(TimezoneOffsetView item) {
            Intrinsics.f(item, "p0");
            ((TimezoneOffsetsViewModel) x).onItemClicked(item);
        }

	}

	/**
	 * Equality goes by the wrapped function, so two wrappers of one function count as one observer
	 * for LiveData.
	 */
	static final class ObserverWrapper implements Observer, FunctionAdapter {
		private final Function1 function;

		ObserverWrapper(Function1 function) {
			Intrinsics.f(function, "function");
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
            if (((other instanceof Observer)) && ((other instanceof FunctionAdapter)))
                return Intrinsics.areEqual(getFunctionDelegate(),
                        ((FunctionAdapter) other).getFunctionDelegate());
            return false;
        }

        @Override
        public final int hashCode() {
            // Hash comes from the same delegate that equals compares.
            return getFunctionDelegate().hashCode();
        }
    }

	/**
	 * Function reference bound to the adapter passed in. Each emitted value must be a List.
	 */
	static final class UpdateFunction extends FunctionReferenceImpl implements Function1 {

		UpdateFunction(Object object) {
			super(1, object, TimezoneOffsetAdapter.class,
					"update",
					"update(Ljava/util/List;)V", 0);
		}

        @Override
        public Object invoke(Object value) {
            invokeUpdate(
                    (List) value);
            return Unit.INSTANCE;
        }

        public final void invokeUpdate(List items) {
            Intrinsics.f(items, "p0");
            ((TimezoneOffsetAdapter) x)
                    .update(items);
        }

    }
}
