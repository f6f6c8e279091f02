/*
 * Saved view state that carries a map from String keys to Bundles alongside the superclass state.
 * writeToParcel writes the super state, the entry count, the keys as a string array, then the
 * Bundles as a typed array. The private constructor reads them back in that same order. Positions
 * in the two arrays pair each key with its Bundle.
 */
package saved;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
   /**
    * Keys must be Strings and values Bundles. writeToParcel casts each entry and throws
    * ClassCastException on any other type.
    */
   public final SimpleArrayMap states;

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new SimpleArrayMap();
   }

   private ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      int size = parcel.readInt();
      // Sized from the written count, so readStringArray finds an array of the length written by
      // writeStringArray.
      String[] keys = new String[size];
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[size];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new SimpleArrayMap(size);

      for(int i = 0; i < size; ++i) {
         this.states.put(keys[i], bundles[i]);
      }

   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      int size = this.states.size();
      parcel.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = (String)this.states.keyAt(i);
         bundles[i] = (Bundle)this.states.valueAt(i);
      }

      parcel.writeStringArray(keys);
      // The second argument is 0, so writeTypedArray gets no parcelable write flags for the
      // Bundles.
      parcel.writeTypedArray(bundles, 0);
   }

   @Override
   public String toString() {
      // The identity hash tells instances apart, for example "ExtendableSavedState{1a2b3c
      // states={...}}".
      String hash = Integer.toHexString(System.identityHashCode(this));
      String statesText = this.states.toString();
      StringBuilder builder = new StringBuilder();
      builder.append("ExtendableSavedState");
      builder.append("{");
      builder.append(hash);
      builder.append(" states=");
      builder.append(statesText);
      builder.append("}");
      return builder.toString();
   }

   /**
    * With no class loader it passes null to the parcel constructor. The loader overload passes the
    * given one through to AbsSavedState for reading the super state.
    */
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      @Override
      public ExtendableSavedState createFromParcel(Parcel parcel) {
         return new ExtendableSavedState(parcel, null);
      }

      @Override
      public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new ExtendableSavedState(parcel, loader);
      }

      @Override
      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };
}
