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

  public static final ScreenModule INSTANCE = new ScreenModule();

  private ScreenModule() {
  }

  public static FragmentScreen provideDonationScreen() {
    return FragmentScreen.Companion.invoke( null, true, screen -> createDonationFragment( screen ));
  }

  public static FragmentScreen provideExportScreen() {
    return FragmentScreen.Companion.invoke( null, true, screen -> createExportFragment( screen ));
  }

  public static FragmentScreen providePlaceCoordinatesScreen() {
    return FragmentScreen.Companion.invoke( null, true, screen -> createPlaceCoordinatesFragment( screen ));
  }

  public static FragmentScreen providePlaceInternetScreen() {
    return FragmentScreen.Companion.invoke( null, true, screen -> createPlaceInternetFragment( screen ));
  }

  public static FragmentScreen providePlacesScreen() {
    return FragmentScreen.Companion.invoke( null, true, screen -> createPlacesFragment( screen ));
  }

  public static FragmentScreen provideWidgetSettingsScreen() {
    return FragmentScreen.Companion.invoke( null, true, screen -> createWidgetSettingsFragment( screen ));
  }

  /**
   * The id is passed through unchanged and may be null; the editor factory receives it as given.
   */
  public static FragmentScreen provideIdScreen(Integer id) {
    return FragmentScreen.Companion.invoke( null, true, screen -> createFragmentForId( id, screen ));
  }

  /**
   * The key is captured in the factory, so the search fragment is told which result key to use
   * when it returns data.
   */
  public static FragmentScreen provideSearchScreen(String resultKey) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultKey, "resultKey");
    return FragmentScreen.Companion.invoke( null, true, screen -> createSearchFragment( resultKey, screen ));
  }

  public static FragmentScreen provideSettingsScreen(String resultKey) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultKey, "resultKey");
    return FragmentScreen.Companion.invoke( null, true, screen -> createSettingsFragment( resultKey, screen ));
  }

  public static FragmentScreen provideTimezoneOffsetsScreen(String resultKey) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultKey, "resultKey");
    return FragmentScreen.Companion.invoke( null, true, screen -> createTimezoneOffsetsFragment( resultKey, screen ));
  }

  public static FragmentScreen provideTimezonesScreen(String resultKey) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultKey, "resultKey");
    return FragmentScreen.Companion.invoke( null, true, screen -> createTimezonesFragment( resultKey, screen ));
  }

  /**
   * The offset is captured when the screen is built, not when the fragment is created.
   */
  public static FragmentScreen provideDescriptionScreen(int monthOffset) {
    return FragmentScreen.Companion.invoke( null, true, screen -> createDescriptionFragment( monthOffset, screen ));
  }

  public static FragmentScreen provideAboutScreen() {
    return FragmentScreen.Companion.invoke( null, true, screen -> createAboutFragment( screen ));
  }

  public static FragmentScreen provideCalendarScreen() {
    return FragmentScreen.Companion.invoke( null, true, screen -> createCalendarFragment( screen ));
  }

  /**
   * If bit 1 of the mask is set, the given id is ignored and null is used. Otherwise the caller's
   * id is passed through.
   */
  public static FragmentScreen provideIdScreen$default(ScreenModule screenModule, Integer placeId, int i, Object obj) {
    if ((i & 1) == 0) {
      return provideIdScreen(placeId);
    } else {
      return provideIdScreen(null);
    }
  }

  /**
   * Factories require their argument but never use it beyond that check.
   */
  private static final Fragment createSearchFragment(String $resultKey, FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return SearchFragment.Factory.newInstance($resultKey);
  }

  private static final Fragment createSettingsFragment(String $resultKey, FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return SettingsFragment.Companion.create($resultKey);
  }

  private static final Fragment createTimezoneOffsetsFragment(String $resultKey, FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return TimezoneOffsetsFragment.Companion.newInstance($resultKey);
  }

  private static final Fragment createTimezonesFragment(String $resultKey, FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return TimezonesFragment.Companion.newInstance($resultKey);
  }

  private static final Fragment createFragmentForId(Integer $placeId, FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return PlaceEditorFragment.FACTORY.create($placeId);
  }

  private static final Fragment createDescriptionFragment(int $monthOffset, FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return DescriptionFragment.Companion.newInstance($monthOffset);
  }

  private static final Fragment createAboutFragment(FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return new AboutFragment();
  }

  private static final Fragment createCalendarFragment(FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return new CalendarFragment();
  }

  private static final Fragment createDonationFragment(FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return new DonationFragment();
  }

  private static final Fragment createExportFragment(FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return new ExportFragment();
  }

  private static final Fragment createPlaceCoordinatesFragment(FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return new PlaceCoordinatesFragment();
  }

  private static final Fragment createPlaceInternetFragment(FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return new PlaceInternetFragment();
  }

  private static final Fragment createPlacesFragment(FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return new PlacesFragment();
  }

  private static final Fragment createWidgetSettingsFragment(FragmentFactory it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return new WidgetSettingsFragment();
  }

  // The names the callers use for the screens above.
  public static FragmentScreen homeScreen() {
    return provideCalendarScreen();
  }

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

  public static FragmentScreen place() {
    return providePlacesScreen();
  }

  @Override
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin( this );
  }

}
