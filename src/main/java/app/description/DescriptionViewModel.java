/*
 * Holds the loaded description and current font size as live data for the fragment, loading
 * through the repository and persisting pinch-driven size changes. Both are set with setValue, so
 * callers must be on the main thread.
 */
package app.description;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DescriptionViewModel extends ViewModel {
   private final DescriptionRepository repository;
   private final MutableLiveData<Description> _description = new MutableLiveData();
   private final MutableLiveData<Float> _fontSize = new MutableLiveData();

   public DescriptionViewModel(DescriptionRepository repository) {
      super();
      this.repository = repository;
   }

   public final MutableLiveData<Description> getDescription() {
      return this._description;
   }

   public final MutableLiveData<Float> getFontSize() {
      return this._fontSize;
   }

   public final void changeFontSize(float scale) {
      // Each unit of scale changes the size by 3; sizes outside 12..24 are ignored
      float newSize = this.repository.getFontSize() + (scale - 1) * 3;
      if (newSize >= 12.0F) {
         if (newSize <= 24.0F) {
            this.repository.setFontSize(newSize);
            this._fontSize.setValue(newSize);
         }
      }

   }

   public final void loadDescription(int id) {
      Description description = this.repository.loadDescription(id);
      if (description != null) {
         // Font size is emitted only for a found description, and before it.
         this._fontSize.setValue(this.repository.getFontSize());
      }

      // Set even when null, so the fragment learns the load failed.
      this._description.setValue(description);
   }
}
