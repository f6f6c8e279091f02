/*
 * Backs the place editor's coordinates screen: it shows the shared place's latitude and longitude
 * as field text, takes typed values, and in auto mode feeds device location fixes into that place.
 * Each change copies savedView, and updateView also publishes the copy to the LiveData the view
 * observes. Listening starts when auto mode is switched on or the screen resumes in it, and stops
 * when it is switched off or the screen pauses.
 */
package app.coordinates;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

import location.LocationProvider;

import java.util.Locale;

import nrs.sankarsana.vCal.R;

import app.place.PlaceInteractor;

import app.ui.settings.StringProvider;

public final class PlaceCoordinatesViewModel extends ViewModel implements LifecycleObserver {
    private final LocationProvider locationProvider;
    private final PlaceInteractor interactor;
    private final StringProvider stringProvider;
    private final MutableLiveData<PlaceCoordinates> viewState;
    /**
     * The latest state, read for the auto flag and copied on each change; after setCoordinates it
     * is ahead of the published value.
     */
    private PlaceCoordinates savedView;

    public PlaceCoordinatesViewModel(PlaceInteractor interactor, StringProvider stringProvider, LocationProvider locationProvider) {
        super();
        this.interactor = interactor;
        this.stringProvider = stringProvider;
        this.locationProvider = locationProvider;
        // createDefaultView also assigns savedView, so the stored and published states start as
        // one, with auto mode off.
        this.viewState = new MutableLiveData<>(this.createDefaultView());
    }

    private final PlaceCoordinates createDefaultView() {
        String statusText = this.stringProvider.getString(R.string.gpsNotAvailable);
        String latitude = formatCoordinate(this.interactor.getPlace().getLatitude());
        String longitude = formatCoordinate(this.interactor.getPlace().getLongitude());
        return this.savedView = new PlaceCoordinates(statusText, latitude, longitude, false);
    }
    
    /**
     * Null updates are dropped. Fixes apply only while in auto mode; they change the status text and
     * the latitude and longitude fields.
     */
    final void onLocationUpdate(LocationCoordinates coordinates) {
        if (coordinates != null) {
            if (this.savedView.isAuto()) {
                // The shared place takes the fix first; the view state only mirrors it.
                this.interactor.setCoordinates(coordinates.getLatitude(), coordinates.getLongitude());
                String statusText = this.stringProvider.getFormattedString(R.string.location_coordinates, coordinates.getLatitude(), coordinates.getLongitude());

                // Mask 8 replaces the status text and both fields and keeps the auto flag.
                this.updateView(PlaceCoordinates.copy$default(this.savedView, statusText, formatCoordinate(coordinates.getLatitude()), formatCoordinate(coordinates.getLongitude()), false, 8, null));
            }
        }

    }

    /**
     * Field text for a coordinate, with no more decimals than the fields' input filter accepts.
     */
    private static String formatCoordinate(double value) {
        return String.format(Locale.US, "%.4f", value);
    }

    private final void stopLocationUpdates() {
        this.locationProvider.removeListener(new RemovedLocationListener(this));
    }

    private final void startLocationUpdates() {
        this.locationProvider.addListener(new AddedLocationListener(this));
    }

    private final void updateView(PlaceCoordinates viewState) {
        this.savedView = viewState;
        this.viewState.setValue(this.savedView);
    }

    /**
     * Listening is removed only in auto mode, the only case in which onResume or
     * setGpsEnabled(true) added it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (this.savedView.isAuto()) {
            this.stopLocationUpdates();
        }

    }

    /**
     * Resuming in auto mode registers a fresh listener object for this view model.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (this.savedView.isAuto()) {
            this.startLocationUpdates();
        }

    }


    public final LiveData getViewState() {
        return this.viewState;
    }

    /**
     * Mask 7 (1 + 2 + 4) keeps the status text and both fields, so only the auto flag takes
     * enabled; the listener is then added or removed to match.
     */
    public final void setGpsEnabled(boolean enabled) {
        this.updateView(PlaceCoordinates.copy$default(this.savedView, null, null, null, enabled, 7, null));
        if (enabled) {
            this.startLocationUpdates();
        } else {
            this.stopLocationUpdates();
        }

    }

    /**
     * Unparsable text counts as 0.0, so "12,5" or an empty field gives 0.0; mask 9 (1 + 8) in the
     * copy below keeps the status text and auto flag and replaces both fields with the parsed
     * values.
     */
    public final void setCoordinates(String lat, String lng) {
        Double parsedLat = StringsKt.toDoubleOrNull(lat);
        double latitude;
        if (parsedLat != null) {
            latitude = parsedLat;
        } else {
            latitude = 0.0;
        }

        Double parsedLng = StringsKt.toDoubleOrNull(lng);
        double longitude;
        if (parsedLng != null) {
            longitude = parsedLng;
        } else {
            longitude = 0.0;
        }

        this.interactor.setCoordinates(latitude, longitude);

        // Stored without publishing; the edited fields already show these values.
        this.savedView = PlaceCoordinates.copy$default(this.savedView, null, String.valueOf(latitude), String.valueOf(longitude), false, 9, null);
    }

}
