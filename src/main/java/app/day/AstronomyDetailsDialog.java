/*
 * Shows a day's Gaurabda year, masa, tithi and paksa in a dialog. showDetails stores the day in
 * pendingDay and shows the dialog, and onStart then writes the four texts into the bound views.
 * Across recreation the displayed strings go into the saved Bundle and are written back in
 * onViewStateRestored. pendingDay is not saved, so a recreated instance shows only the restored
 * text.
 */
package app.day;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import analytics.EventTracker;
import app.binding.PanchangaValuesBinding;
import calendar.CalendarDay;
import nrs.sankarsana.vCal.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AstronomyDetailsDialog extends DialogFragment {
   /**
    * Property metadata handed to the binding delegate's getValue. getBinding always reads index 0.
    */
   static final KProperty[] delegatedProperties = new KProperty[]{
      Reflection.property1(
         new PropertyReference1Impl(AstronomyDetailsDialog.class, "viewBinding", "getViewBinding()Lexample/vCal/databinding/DialogAstronomyDetailsBinding;", 0)
      )
   };
   public static final int SPACING = 8;

   private CalendarDay pendingDay;
   /**
    * Built by FragmentBindingFactory from requireView(), so getBinding works only while the
    * fragment has a view, from onViewCreated until the view is destroyed.
    */
   private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new FragmentBindingFactory(), UtilsKt.emptyVbCallback());

   public AstronomyDetailsDialog() {
      super(R.layout.dialog_astronomy_details);
   }

   /**
    * Each call asks the delegate, which returns the binding for the current view and casts it to
    * PanchangaValuesBinding.
    */
   private final PanchangaValuesBinding getBinding() {
      return (PanchangaValuesBinding)this.bindingDelegate.getValue(this, delegatedProperties[0]);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      // These keys must match the ones read back in onViewStateRestored.
      outState.putString("gaurabda", this.getBinding().gaurabdaValue.getText().toString());
      outState.putString("masa", this.getBinding().masaValue.getText().toString());
      outState.putString("tithi", this.getBinding().tithiValue.getText().toString());
      outState.putString("paksa", this.getBinding().paksaValue.getText().toString());
      // The text views are saved under their own keys before the superclass adds its state, so
      // onViewStateRestored can rebuild the display without a CalendarDay.
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onStart() {
      super.onStart();
      // The field is read once into a local, so the null check and the four setText calls all use
      // the same day.
      CalendarDay day = this.pendingDay;
      if (day != null) {
         // The year is passed as a format argument to the gaurabdaDetail string resource.
         this.getBinding().gaurabdaValue.setText(getString(R.string.gaurabdaDetail, day.getGaurabdaYear()));
         this.getBinding().masaValue.setText(getString(day.getMasaRes()));
         this.getBinding().tithiValue.setText(getString(day.getTithiRes()));
         // Only Krisna picks the Krisna text. Any other paksa, Gaura here, gets the Gaura text.
         this.getBinding().paksaValue.setText(getString(day.getMoon().getPaksa() == LunarDetails.Paksa.Krisna ? R.string.paksaKrisnaDetail : R.string.paksaGauraDetail));
      }

   }

   @Override
   public void onViewStateRestored(Bundle savedState) {
      super.onViewStateRestored(savedState);
      // savedState is null the first time the dialog is created, and the texts are left for
      // onStart. onViewStateRestored runs before onStart, so a non-null pendingDay overwrites the
      // restored text.
      if (savedState != null) {
         this.getBinding().gaurabdaValue.setText(savedState.getString("gaurabda"));
         this.getBinding().masaValue.setText(savedState.getString("masa"));
         this.getBinding().tithiValue.setText(savedState.getString("tithi"));
         this.getBinding().paksaValue.setText(savedState.getString("paksa"));
      }

   }

   /**
    * Does nothing when either argument is null. Otherwise context must be an AppCompatActivity, or the cast
    * throws. The event is logged only after the dialog is shown.
    */
   public final void showDetails(CalendarDay day, Context context) {
      if (day != null && context != null) {
         // This must happen before show, because the later onStart reads pendingDay to fill the
         // views.
         this.pendingDay = day;
         this.show(((AppCompatActivity)context).getSupportFragmentManager(), "");
         EventTracker.INSTANCE.logEvent("astronomy_details_open");
      }

   }

   /**
    * Passed to the binding delegate as a Kotlin one-argument function. invoke forwards to
    * bindFragment, which binds the fragment's inflated view.
    */
   public static final class FragmentBindingFactory extends Lambda implements Function1 {
      public FragmentBindingFactory() {
         super(1);
      }

      public final ViewBinding bindFragment(Fragment fragment) {
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         return PanchangaValuesBinding.bind(fragment.requireView());
      }

      @Override
      public Object invoke(Object fragment) {
         return this.bindFragment((Fragment)fragment);
      }
   }
}
