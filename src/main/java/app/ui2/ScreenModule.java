package app.ui2;

import about.AboutFragment;
import androidx.fragment.app.o_2;
import androidx.fragment.app.s_2;
import app.billing.DonationFragment;
import app.description.DescriptionFragment;
import app.pager.CalendarFragment;
import app.place.IxnoLiaFragment;
import app.place2.PlaceInternetFragment;
import app.branetec.PlaceCoordinatesFragment;
import app.ixnolia.TimezonesFragment;
import app.places.PlacesFragment;
import app.search.SearchFragment;
import app.settings.SettingsFragment;
import calendar.isc.ExportFragment;
import features.timezone.TimezoneOffsetsFragment;
import nrs.sankarsana.vCal.features.settings.WidgetSettingsFragment;
import u5.c_2;

/**
 * Screen factories. Every screen is built with the same constant arguments, and only the fragment
 * factory differs. Each factory call constructs a new fragment instance, so a screen can be opened
 * repeatedly without reusing fragments.
 */
public final class ScreenModule implements le.a_2 {

  public static final ScreenModule INSTANCE = new ScreenModule();

  private ScreenModule() {
  }

  public final c_2 provideDonationScreen() {
    return c_2.a_2.b( c_2.a, null, false, screen -> createDonationFragment( (s_2) screen ), 3, null );
  }

  public final c_2 provideExportScreen() {
    return c_2.a_2.b( c_2.a, null, false, screen -> createExportFragment( (s_2) screen ), 3, null );
  }

  public final c_2 providePlaceCoordinatesScreen() {
    return c_2.a_2.b( c_2.a, null, false, screen -> createPlaceCoordinatesFragment( (s_2) screen ), 3, null );
  }

  public final c_2 providePlaceInternetScreen() {
    return c_2.a_2.b( c_2.a, null, false, screen -> createPlaceInternetFragment( (s_2) screen ), 3, null );
  }

  public final c_2 providePlacesScreen() {
    return c_2.a_2.b( c_2.a, null, false, screen -> createPlacesFragment( (s_2) screen ), 3, null );
  }

  public final c_2 provideWidgetSettingsScreen() {
    return c_2.a_2.b( c_2.a, null, false, screen -> createWidgetSettingsFragment( (s_2) screen ), 3, null );
  }

  /**
   * The id is passed through unchanged and may be null; the editor factory receives it as given.
   */
  public final c_2 provideIdScreen(Integer id) {
    return c_2.a_2.b( c_2.a, null, false, screen -> createFragmentForId( id, (s_2) screen ), 3, null );
  }

  /**
   * The key is captured in the factory, so the search fragment is told which result key to use
   * when it returns data.
   */
  public final c_2 provideSearchScreen(String resultKey) {
    wa.o_2.f(resultKey, "resultKey");
    return c_2.a_2.b( c_2.a, null, false, screen -> createSearchFragment( resultKey, (s_2) screen ), 3, null );
  }

  public final c_2 provideSettingsScreen(String resultKey) {
    wa.o_2.f(resultKey, "resultKey");
    return c_2.a_2.b( c_2.a, null, false, screen -> createSettingsFragment( resultKey, (s_2) screen ), 3, null );
  }

  public final c_2 provideTimezoneOffsetsScreen(String resultKey) {
    wa.o_2.f(resultKey, "resultKey");
    return c_2.a_2.b( c_2.a, null, false, screen -> createTimezoneOffsetsFragment( resultKey, (s_2) screen ), 3, null );
  }

  public final c_2 provideTimezonesScreen(String resultKey) {
    wa.o_2.f(resultKey, "resultKey");
    return c_2.a_2.b( c_2.a, null, false, screen -> createTimezonesFragment( resultKey, (s_2) screen ), 3, null );
  }

  /**
   * The offset is captured when the screen is built, not when the fragment is created.
   */
  public final c_2 provideDescriptionScreen(int monthOffset) {
    return c_2.a_2.b( c_2.a, null, false, screen -> createDescriptionFragment( monthOffset, (s_2) screen ), 3, null );
  }

  public final c_2 provideAboutScreen() {
    return c_2.a_2.b( c_2.a, null, false, screen -> createAboutFragment( (s_2) screen ), 3, null );
  }

  public final c_2 provideCalendarScreen() {
    return c_2.a_2.b( c_2.a, null, false, screen -> createCalendarFragment( (s_2) screen ), 3, null );
  }

  /**
   * If bit 1 of the mask is set, the given id is ignored and null is used. Otherwise the caller's
   * id is passed through.
   */
  public static c_2 provideIdScreen$default(ScreenModule screenModule, Integer placeId, int i, Object obj) {
    if ((i & 1) == 0) {
      return screenModule.provideIdScreen(placeId);
    } else {
      return screenModule.provideIdScreen(null);
    }
  }

  /**
   * Factories require their argument but never use it beyond that check.
   */
  private static final o_2 createSearchFragment(String $resultKey, s_2 it) {
    wa.o_2.f(it, "it");
    return SearchFragment.Companion.newInstance($resultKey);
  }

  private static final o_2 createSettingsFragment(String $resultKey, s_2 it) {
    wa.o_2.f(it, "it");
    return SettingsFragment.FACTORY.newInstance($resultKey);
  }

  private static final o_2 createTimezoneOffsetsFragment(String $resultKey, s_2 it) {
    wa.o_2.f(it, "it");
    return TimezoneOffsetsFragment.Companion.newInstance($resultKey);
  }

  private static final o_2 createTimezonesFragment(String $resultKey, s_2 it) {
    wa.o_2.f(it, "it");
    return TimezonesFragment.Companion.newInstance($resultKey);
  }

  private static final o_2 createFragmentForId(Integer $placeId, s_2 it) {
    wa.o_2.f(it, "it");
    return IxnoLiaFragment.FACTORY.newInstance($placeId);
  }

  private static final o_2 createDescriptionFragment(int $monthOffset, s_2 it) {
    wa.o_2.f(it, "it");
    return DescriptionFragment.Companion.newInstance($monthOffset);
  }

  private static final o_2 createAboutFragment(s_2 it) {
    wa.o_2.f(it, "it");
    return new AboutFragment();
  }

  private static final o_2 createCalendarFragment(s_2 it) {
    wa.o_2.f(it, "it");
    return new CalendarFragment();
  }

  private static final o_2 createDonationFragment(s_2 it) {
    wa.o_2.f(it, "it");
    return new DonationFragment();
  }

  private static final o_2 createExportFragment(s_2 it) {
    wa.o_2.f(it, "it");
    return new ExportFragment();
  }

  private static final o_2 createPlaceCoordinatesFragment(s_2 it) {
    wa.o_2.f(it, "it");
    return new PlaceCoordinatesFragment();
  }

  private static final o_2 createPlaceInternetFragment(s_2 it) {
    wa.o_2.f(it, "it");
    return new PlaceInternetFragment();
  }

  private static final o_2 createPlacesFragment(s_2 it) {
    wa.o_2.f(it, "it");
    return new PlacesFragment();
  }

  private static final o_2 createWidgetSettingsFragment(s_2 it) {
    wa.o_2.f(it, "it");
    return new WidgetSettingsFragment();
  }

  @Override
  public ke.a_2 getKoin() {
    return le.a_2.a_3.a( this );
  }

}
