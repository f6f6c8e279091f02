/*
 * Holds the offset list for the timezone screen and reports the chosen offset. At construction it
 * builds one entry per offset from the interactor, in the interactor's order, with each label made
 * by the formatter. The list is published once through LiveData. A click sends the entry's
 * milliseconds as a result under the selected key, then calls router.pushEmpty.
 */
package features.timezone;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.navigation.ScreenNavigator;
import app.place.PlaceInteractor;
import app.ui.UtcOffsetFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TimezoneOffsetsViewModel extends ViewModel {
	private final PlaceInteractor interactor;
	private final UtcOffsetFormatter offsetFormatter;
	private final ScreenNavigator router;
	private final MutableLiveData offsetsLiveData;
	private String selectedKey;

	public TimezoneOffsetsViewModel(PlaceInteractor placeInteractor,
									UtcOffsetFormatter offsetFormatter,
									ScreenNavigator router) {
		super();
		Intrinsics.checkNotNullParameter(placeInteractor, "ixnoLiaInteractor");
		Intrinsics.checkNotNullParameter(offsetFormatter, "timeConverter");
		Intrinsics.checkNotNullParameter(router, "router");
		this.interactor = placeInteractor;
		this.offsetFormatter = offsetFormatter;
		this.router = router;
		// Default key until setSelectedKey receives a non-null value; a click before that sends
		// the result under this default.
		selectedKey = "";
		// The list is built once here, so later changes in the interactor's offsets are not
		// reflected.
		offsetsLiveData = new MutableLiveData(createOffsets());
	}

	private final List createOffsets() {
		int[] timezoneOffsets = interactor.getTimezoneOffsets();
		List<TimezoneOffsetView> offsets = new ArrayList<>(timezoneOffsets.length);
		for (int offset : timezoneOffsets) {
			TimezoneOffsetView offsetView = new TimezoneOffsetView(
					offsetFormatter.formatOffset(offset), offset);
			offsets.add(offsetView);
		}
		return offsets;
	}

	public final LiveData getOffsets() {
		return offsetsLiveData;
	}

	public final void onItemClicked(TimezoneOffsetView item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// Sends the result before pushEmpty, so the result is out before navigation moves on.
		router.sendResult(selectedKey, item.getMillis());
		router.pushEmpty();
	}

	public final void setSelectedKey(String key) {
		// Null is ignored, so a missing argument keeps the current key.
		if (key != null) {
			selectedKey = key;
		}
	}
}
