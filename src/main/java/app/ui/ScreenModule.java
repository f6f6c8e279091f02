/*
 * Builds Cicerone FragmentScreen objects for navigation, one public provider per destination. Each
 * provider calls FragmentScreen.Companion.invoke with null, true and a lambda that forwards to a
 * private create method. That method checks the FragmentFactory it is handed and returns a
 * fragment. Arguments such as a result key, a place id or a description id are captured by the
 * lambda. They reach the fragment's own factory only when the screen builds its fragment. The
 * short-named methods near the end forward to the providers, and getKoin fulfils the KoinComponent
 * contract.
 */
package app.ui;

import about.AboutFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import app.billing.DonationFragment;
import app.description.DescriptionFragment;
import app.pager.CalendarFragment;
import app.place.PlaceEditorFragment;
import app.placesearch.PlaceInternetFragment;
import app.coordinates.PlaceCoordinatesFragment;
import app.timezones.TimezonesFragment;
import app.places.PlacesFragment;
import app.search.SearchFragment;
import app.settings.SettingsFragment;
import calendar.isc.ExportFragment;
import features.timezone.TimezoneOffsetsFragment;
import nrs.sankarsana.vCal.features.settings.WidgetSettingsFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Screen factories. Every screen is built with the same constant arguments, and only the fragment
 * factory differs. Each factory call constructs a new fragment instance, so a screen can be opened
 * repeatedly without reusing fragments.
 */
public final class ScreenModule implements KoinComponent {

  /**
   * Single shared instance. The providers are static, so callers reach them through the class, and
   * INSTANCE serves the KoinComponent contract and the first parameter of the $default method.
   */
  public static final ScreenModule INSTANCE = new ScreenModule();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private ScreenModule() {
  }

  /**
   * Nothing is captured here, so any two screens from this provider create fragments in the same
   * way.
   */
  public static FragmentScreen provideDonationScreen() {
    return FragmentScreen.Companion.invoke( null, true, factory -> createDonationFragment( factory ));
  }

  public static FragmentScreen provideExportScreen() {
    return FragmentScreen.Companion.invoke( null, true, factory -> createExportFragment( factory ));
  }

  public static FragmentScreen providePlaceCoordinatesScreen() {
    return FragmentScreen.Companion.invoke( null, true, factory -> createPlaceCoordinatesFragment( factory ));
  }

  public static FragmentScreen providePlaceInternetScreen() {
    return FragmentScreen.Companion.invoke( null, true, factory -> createPlaceInternetFragment( factory ));
  }

  public static FragmentScreen providePlacesScreen() {
    return FragmentScreen.Companion.invoke( null, true, factory -> createPlacesFragment( factory ));
  }

  public static FragmentScreen provideWidgetSettingsScreen() {
    return FragmentScreen.Companion.invoke( null, true, factory -> createWidgetSettingsFragment( factory ));
  }

  /**
   * The id is passed through unchanged and may be null; the editor factory receives it as given.
   */
  public static FragmentScreen providePlaceEditorScreen(Integer placeId) {
    // placeId is a boxed Integer, so null passes straight through to
    // PlaceEditorFragment.FACTORY.create. Calling providePlaceEditorScreen$default with bit 1 set
    // is the other route to a null id.
    return FragmentScreen.Companion.invoke( null, true, factory -> createPlaceEditorFragment( placeId, factory ));
  }

  /**
   * The key is captured in the factory, so the search fragment is told which result key to use
   * when it returns data.
   */
  public static FragmentScreen provideSearchScreen(String resultKey) {
    // A null key is rejected here, when the screen is built. Without this check it would surface
    // only later, when the navigator first runs the lambda to create the fragment.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultKey, "resultKey");
    return FragmentScreen.Companion.invoke( null, true, factory -> createSearchFragment( resultKey, factory ));
  }

  public static FragmentScreen provideSettingsScreen(String resultKey) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultKey, "resultKey");
    // Same eager check and capture as the search screen, but the key goes to
    // SettingsFragment.Companion.create.
    return FragmentScreen.Companion.invoke( null, true, factory -> createSettingsFragment( resultKey, factory ));
  }

  public static FragmentScreen provideTimezoneOffsetsScreen(String resultKey) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultKey, "resultKey");
    // The key is handed to TimezoneOffsetsFragment.Companion.newInstance only when the fragment is
    // built.
    return FragmentScreen.Companion.invoke( null, true, factory -> createTimezoneOffsetsFragment( resultKey, factory ));
  }

  public static FragmentScreen provideTimezonesScreen(String resultKey) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultKey, "resultKey");
    // The key reaches TimezonesFragment.Companion.newInstance unchanged.
    return FragmentScreen.Companion.invoke( null, true, factory -> createTimezonesFragment( resultKey, factory ));
  }

  /**
   * The id is captured when the screen is built, not when the fragment is created.
   */
  public static FragmentScreen provideDescriptionScreen(int descriptionId) {
    // descriptionId is a primitive int, so there is no null case, and every fragment this screen
    // creates receives the same id.
    return FragmentScreen.Companion.invoke( null, true, factory -> createDescriptionFragment( descriptionId, factory ));
  }

  public static FragmentScreen provideAboutScreen() {
    return FragmentScreen.Companion.invoke( null, true, factory -> createAboutFragment( factory ));
  }

  public static FragmentScreen provideCalendarScreen() {
    return FragmentScreen.Companion.invoke( null, true, factory -> createCalendarFragment( factory ));
  }

  /**
   * If bit 1 of the mask is set, the given id is ignored and null is used. Otherwise the caller's
   * id is passed through.
   */
  public static FragmentScreen providePlaceEditorScreen$default(ScreenModule screenModule, Integer placeId, int mask, Object marker) {
    // Only the lowest bit counts. Mask 1 or 3 gives providePlaceEditorScreen(null), while mask 0
    // or 2 passes placeId on. The ScreenModule and marker arguments are never read.
    if ((mask & 1) == 0) {
      return providePlaceEditorScreen(placeId);
    } else {
      return providePlaceEditorScreen(null);
    }
  }

  /**
   * Factories require their argument but never use it beyond that check.
   */
  private static final Fragment createSearchFragment(String resultKey, FragmentFactory factory) {
    // If the navigator passes a null factory, the check throws, reporting the parameter as "it",
    // before any fragment is created.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return SearchFragment.Factory.newInstance(resultKey);
  }

  private static final Fragment createSettingsFragment(String resultKey, FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return SettingsFragment.Companion.create(resultKey);
  }

  private static final Fragment createTimezoneOffsetsFragment(String resultKey, FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return TimezoneOffsetsFragment.Companion.newInstance(resultKey);
  }

  private static final Fragment createTimezonesFragment(String resultKey, FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return TimezonesFragment.Companion.newInstance(resultKey);
  }

  private static final Fragment createPlaceEditorFragment(Integer placeId, FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    // Receives the captured id exactly as it was given to the provider, null included.
    return PlaceEditorFragment.FACTORY.create(placeId);
  }

  private static final Fragment createDescriptionFragment(int descriptionId, FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return DescriptionFragment.Companion.newInstance(descriptionId);
  }

  private static final Fragment createAboutFragment(FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    // This factory and those below use no-argument constructors, so the fragment receives no
    // arguments from this module.
    return new AboutFragment();
  }

  private static final Fragment createCalendarFragment(FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return new CalendarFragment();
  }

  private static final Fragment createDonationFragment(FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return new DonationFragment();
  }

  private static final Fragment createExportFragment(FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return new ExportFragment();
  }

  private static final Fragment createPlaceCoordinatesFragment(FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return new PlaceCoordinatesFragment();
  }

  private static final Fragment createPlaceInternetFragment(FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return new PlaceInternetFragment();
  }

  private static final Fragment createPlacesFragment(FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return new PlacesFragment();
  }

  private static final Fragment createWidgetSettingsFragment(FragmentFactory factory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "it");
    return new WidgetSettingsFragment();
  }

  // The names the callers use for the screens above.
  public static FragmentScreen homeScreen() {
    // The aliases from here on add no behaviour. Each forwards to a provider above and returns a
    // new FragmentScreen, so the home screen is the calendar screen.
    return provideCalendarScreen();
  }

  /**
   * The position screen is the description screen, with the id forwarded unchanged.
   */
  public static FragmentScreen providePositionScreen(int descriptionId) {
    return provideDescriptionScreen(descriptionId);
  }

  public static FragmentScreen provideIScreen() {
    return providePlaceInternetScreen();
  }

  public static FragmentScreen exportFestivals() {
    return provideExportScreen();
  }

  public static FragmentScreen widget() {
    return provideWidgetSettingsScreen();
  }

  public static FragmentScreen about() {
    return provideAboutScreen();
  }

  public static FragmentScreen donation() {
    return provideDonationScreen();
  }

  /**
   * place() creates PlacesFragment, not PlaceEditorFragment.
   */
  public static FragmentScreen place() {
    return providePlacesScreen();
  }

  @Override
  public Koin getKoin() {
    // Returns the global Koin instance through KoinComponent's default implementation. None of the
    // providers here resolve anything from it.
    return KoinComponent.DefaultImpls.getKoin( this );
  }

}
