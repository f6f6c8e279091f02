package app.calendar2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.c_2;
import androidx.fragment.app.n_2;

import analytics.EventTracker;
import app.binding.DialogAstronomyDetailsBinding;
import calendar.CalendarDay;
import nrs.sankarsana.vCal.R;
import collections.g0_2;
import collections.o_2;
import collections.p_2;
import collections.x_2;

public final class AstronomyDetailsDialog extends n_2 {
   /**
    * Index 0 is the viewBinding property that getBinding passes to the delegate.
    */
   static final db.j_2[] delegatedProperties = new db.j_2[]{
      g0_2.f(
         new x_2(AstronomyDetailsDialog.class, "viewBinding", "getViewBinding()Lexample/vCal/databinding/DialogAstronomyDetailsBinding;", 0)
      )
   };
   public static final int SPACING = 8;

   /**
    * This is set only by showDetails and is never written to outState. A recreated dialog
    * therefore fills its fields from the saved texts instead.
    */
   private CalendarDay pendingDay;
   private final l5.h_2 bindingDelegate = l5.e_2.e(this, new FragmentBindingFactory(), m5.a_2.a());

   public AstronomyDetailsDialog() {
      super(R.layout.dialog_astronomy_details);
   }

   private final DialogAstronomyDetailsBinding getBinding() {
      return (DialogAstronomyDetailsBinding)this.bindingDelegate.a(this, delegatedProperties[0]);
   }

   @Override
   public void X0(Bundle outState) {
      o_2.f(outState, "outState");
      // These keys must match the ones read back in b1.
      outState.putString("gaurabda", this.getBinding().gaurabdaValue.getText().toString());
      outState.putString("masa", this.getBinding().masaValue.getText().toString());
      outState.putString("tithi", this.getBinding().tithiValue.getText().toString());
      outState.putString("paksa", this.getBinding().paksaValue.getText().toString());
      super.X0(outState);
   }

   @Override
   public void Y0() {
      super.Y0();
      // With no pending day the fields are left untouched, so text restored from saved state stays
      // in place.
      CalendarDay day = this.pendingDay;
      if (day != null) {
         this.getBinding().gaurabdaValue.setText(c0(R.string.gaurabdaDetail, day.getYearOfEra()));
         this.getBinding().masaValue.setText(b0(day.getMasa()));
         this.getBinding().tithiValue.setText(b0(day.getTithi()));
         // Any paksa other than Krisna shows the Gaura text.
         this.getBinding().paksaValue.setText(b0(day.getMoon().getPaksa() == LunarDetails.Paksa.Krisna ? R.string.paksaKrisnaDetail : R.string.paksaGauraDetail));
      }

   }

   @Override
   public void b1(Bundle savedState) {
      super.b1(savedState);
      // A null savedState means a fresh dialog, whose texts come from pendingDay instead.
      if (savedState != null) {
         this.getBinding().gaurabdaValue.setText(savedState.getString("gaurabda"));
         this.getBinding().masaValue.setText(savedState.getString("masa"));
         this.getBinding().tithiValue.setText(savedState.getString("tithi"));
         this.getBinding().paksaValue.setText(savedState.getString("paksa"));
      }

   }

   /**
    * Does nothing when either argument is null. Otherwise context must be a c_2, or the cast
    * throws. The event is logged only after the dialog is shown.
    */
   public final void showDetails(CalendarDay day, Context context) {
      if (day != null && context != null) {
         this.pendingDay = day;
         this.l2(((c_2)context).p0(), "");
         EventTracker.INSTANCE.logEvent("astronomy_details_open");
      }

   }

   public static final class FragmentBindingFactory extends p_2 implements va.l_2 {
      public FragmentBindingFactory() {
         super(1);
      }

      public final k5.a_2 bindFragment(androidx.fragment.app.o_2 fragment) {
         o_2.f(fragment, "fragment");
         return DialogAstronomyDetailsBinding.bind(fragment.F1());
      }

      @Override
      public Object i(Object fragment) {
         return this.bindFragment((androidx.fragment.app.o_2)fragment);
      }
   }
}
