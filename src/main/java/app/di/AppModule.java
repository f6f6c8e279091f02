package app.di;

import android.content.Context;
import android.content.res.Resources;

import addresses.AddressesDataSource;

import app.alarm.AlarmController;
import app.alarm.AlarmRepository;
import app.alarm.AlarmScheduler;
import app.alarm.PendingIntentAlarmScheduler;
import app.alarm.TimeService;

import app.calendar.almanac.Almanac;

import analytics.EventTracker;
import analytics.EventTracker2;

import api.TimezoneApi;
import api.TimezoneApiFactory;

import app.billing.BillingManager;
import app.billing.DonationIdsLoader;

import app.breakfast.BreakfastScheduler;
import app.breakfast.CalendarPermissions;
import app.breakfast.CalendarProvider;
import app.breakfast.ExportSettingsRepository;

import location.LocationProvider;

import app.calendar.CalendarDataRepository;
import app.calendar.CalendarDayMapper;
import app.calendar.CalendarMonthDataSource;
import app.calendar.CalendarSyncer;
import app.calendar.CalendarUtils;
import app.calendar.EventIdMapper;

import app.navigation.ScreenNavigator;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import app.calendar.data.CalendarDao;
import app.calendar.data.CalendarQueries;
import app.calendar.data.TimezoneDao;
import app.calendar.data.PlaceDao;
import app.calendar.data.SyncEventDao;

import app.description.DescriptionRepository;
import app.description.DescriptionViewModel;

import app.donation.list.DonationViewModel;

import export.CalendarEventSync;
import export.ExportController;
import export.ExportRepository;
import export.IcsExporter;

import app.festivals.CalendarLoader;
import app.festivals.CalendarSyncManager;
import app.festivals.CalendarXmlParser;
import app.festivals.FestivalResolver;
import app.festivals.XmlDateParser;

import app.ui.DateFormatter;
import app.ui.TimeFormatter;
import app.ui.UtcOffsetFormatter;

import app.day.BreakfastFormatter;

import ics.CalendarFileExporter;
import ics.CalendarFileName;
import ics.IcsWriter;

import app.placesearch.PlaceInternetInteractor;
import app.placesearch.PlaceInternetRepository;
import app.placesearch.PlaceInternetViewModel;

import calendar.isc.IscExportViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import nrs.sankarsana.vCal.features.main.ActivityProvider;
import nrs.sankarsana.vCal.features.main.ActivityProviderImpl;
import nrs.sankarsana.vCal.features.main.MainViewModel;

import network.NetworkConnection;

import nrs.sankarsana.vCal.repository.db.AppDatabase;

import features.timezone.TimezoneOffsetsViewModel;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import app.pager.CalendarInteractor;
import app.pager.CalendarViewModel;

import app.place.PlaceInteractor;
import app.place.PlaceRepository;
import app.place.PlaceSelectionViewModel;

import app.place.PlaceDataSource;

import app.timezones.IxnoLiaViewModel;

import app.places.PlacesInteractor;
import app.places.PlacesViewModel;
import app.places.PlanRepository;

import app.provider.ServiceLocator;
import app.provider.ServiceProvider;

import app.search.CalendarRepository;
import app.search.SearchItemMapper;
import app.search.SearchRepository;
import app.search.SearchUseCase;
import app.search.SearchViewModel;

import app.ui.settings.AutoStartHelper;
import app.ui.settings.AutoStartRepository;
import app.ui.settings.AppPreferences;
import app.ui.settings.ThemeResolver;
import app.ui.settings.LanguageProvider;
import app.ui.settings.StringProvider;
import app.ui.settings.UpdateMigrator;
import app.ui.settings.CaturmasyaSystemSelector;

import app.timezone.TimezoneApiService;
import app.timezone.TimezoneImporter;
import app.timezone.NamesFix;
import app.timezone.TimezoneRepository;

import app.model.SavePlaceUseCase;
import app.model.SetCurrentPlaceUseCase;

import app.month.WeekStartResolver;

import app.widget.DayListLoader;
import app.widget.WidgetDaysLoader;

/**
 * Koin module that registers the app's singletons, factories and view models.
 *
 * It just wires current dependencies. No logic involved!
 */
public abstract class AppModule {

    /**
     * Built when AppModule is first loaded. module(...) runs buildModules straight away, so every
     * definition is registered at that point, but no provider runs until something is looked up.
     * The false argument is the module's createdAtStart flag. It makes every get_createdAtStart()
     * check in buildModules false, so no singleton here is built when Koin starts.
     */
    private static final Module appModule = ModuleDSLKt.module(false, AppModule::buildModules);

    /**
     * Assigned after appModule in static initialization order. That works because buildModules
     * only stores method references and reads no field. provideNavigatorHolder and provideRouter
     * read this field later, at lookup time. A provider invoked while the module is being built
     * would still see null here. Both the holder and the router are taken from this one instance,
     * so they belong to the same Cicerone.
     */
    private static final Cicerone<ScreenNavigator> platform = Cicerone.Companion.create(new ScreenNavigator());

    /**
     * Returns the same Module object on every call. Its definitions were fixed when the class
     * loaded, and calling this does not rebuild them.
     */
    public static final Module getAppModule() {
        return appModule;
    }

    /**
     * Registers each definition in Koin, keyed by its class with no qualifier. Registration order
     * does not affect resolution, because dependencies are looked up when an instance is created.
     * For example, CalendarDataRepository names CalendarSyncManager, which is registered further
     * down. What matters is that the dependency graph stays free of cycles: a cycle among these
     * providers would recurse on first lookup. Two kinds are used. A singleton keeps the first
     * instance it builds for the life of the Koin context. A factory calls its provider again on
     * every lookup.
     */
    private static final Unit buildModules(Module $this$module) {
        // Every definition uses the root scope qualifier, so all of them are app-wide rather than
        // bound to an activity or fragment scope.
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        Kind singletonKind = Kind.Singleton;

        // Consumers get ActivityProviderImpl when they ask for ActivityProvider. The definition lists no
        // secondary types, so a lookup by ActivityProviderImpl's own class finds no definition. The
        // same holds for every binding below that lists no secondary types.
        SingleInstanceFactory<ActivityProvider> networkClientFactory = new SingleInstanceFactory<>(new BeanDefinition<ActivityProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, AppModule::provideNetworkClient, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(networkClientFactory);
        // With createdAtStart false from module(...), this branch is skipped, and the singleton is
        // built on its first lookup instead. The same holds for every such check below. Heavy
        // singletons such as the database accessors are therefore first built by whichever screen
        // or worker asks first.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(networkClientFactory);
        }
        new Pair<>($this$module, networkClientFactory);

        // The singletons that take Context keep it for as long as Koin runs, so the Context
        // registered with Koin is retained that long. An activity Context registered there would
        // be kept alive past its activity.
        SingleInstanceFactory<StringProvider> stringProviderFactory = new SingleInstanceFactory<>(new BeanDefinition<StringProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StringProvider.class), null, AppModule::provideStringProvider, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(stringProviderFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(stringProviderFactory);
        }
        new Pair<>($this$module, stringProviderFactory);

        SingleInstanceFactory<AppPreferences> appPreferencesFactory = new SingleInstanceFactory<>(new BeanDefinition<AppPreferences>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppPreferences.class), null, AppModule::provideAppPreferences, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(appPreferencesFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(appPreferencesFactory);
        }
        new Pair<>($this$module, appPreferencesFactory);

        // Definitions of this kind run their provider on every lookup and have no createdAtStart
        // path.
        Kind factoryKind = Kind.Factory;
        // Each lookup reads getResources() from the Android context again rather than holding one
        // Resources object. TimezoneRepository is its only consumer here, so a new Resources
        // reference is taken for each TimezoneRepository built.
        FactoryInstanceFactory<Resources> resourcesFactory = new FactoryInstanceFactory<>(new BeanDefinition<Resources>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Resources.class), null, AppModule::provideResources, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(resourcesFactory);
        new Pair<>($this$module, resourcesFactory);

        // One scope for the whole app, shared by every CalendarViewModel and by
        // CalendarSyncManager. Work launched in it is not tied to any view model's lifetime.
        SingleInstanceFactory<CoroutineScope> coroutineScopeFactory = new SingleInstanceFactory<>(new BeanDefinition<CoroutineScope>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, AppModule::provideCoroutineScope, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(coroutineScopeFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(coroutineScopeFactory);
        }
        new Pair<>($this$module, coroutineScopeFactory);

        // Factory kind, so ServiceLocator.INSTANCE.getProvider() runs again for each
        // CalendarFileExporter that is built.
        FactoryInstanceFactory<ServiceProvider> serviceProviderFactory = new FactoryInstanceFactory<>(new BeanDefinition<ServiceProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceProvider.class), null, AppModule::provideServiceProvider, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(serviceProviderFactory);
        new Pair<>($this$module, serviceProviderFactory);

        SingleInstanceFactory<TimeFormatter> timeFormatterFactory = new SingleInstanceFactory<>(new BeanDefinition<TimeFormatter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, AppModule::provideTimeFormatter, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(timeFormatterFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(timeFormatterFactory);
        }
        new Pair<>($this$module, timeFormatterFactory);

        // This singleton captures the TimeFormatter singleton on its first lookup. The two then
        // stay paired for the life of the Koin context.
        SingleInstanceFactory<BreakfastFormatter> breakfastFormatterFactory = new SingleInstanceFactory<>(new BeanDefinition<BreakfastFormatter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakfastFormatter.class), null, AppModule::provideBreakfastFormatter, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(breakfastFormatterFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(breakfastFormatterFactory);
        }
        new Pair<>($this$module, breakfastFormatterFactory);

        // Registered as a plain factory, so every lookup builds a new CalendarViewModel. Whether a
        // screen keeps one across lookups depends on how the caller obtains it.
        FactoryInstanceFactory<CalendarViewModel> calendarViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarViewModel.class), null, AppModule::provideCalendarViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarViewModelFactory);
        new Pair<>($this$module, calendarViewModelFactory);

        FactoryInstanceFactory<DateFormatter> dateFormatterFactory = new FactoryInstanceFactory<>(new BeanDefinition<DateFormatter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DateFormatter.class), null, AppModule::provideDateFormatter, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(dateFormatterFactory);
        new Pair<>($this$module, dateFormatterFactory);

        FactoryInstanceFactory<CalendarInteractor> calendarInteractorFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarInteractor>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarInteractor.class), null, AppModule::provideCalendarInteractor, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarInteractorFactory);
        new Pair<>($this$module, calendarInteractorFactory);

        // A singleton built from factory definitions. It keeps the CalendarMonthDataSource and
        // CalendarDayMapper it receives on first lookup. Later lookups of those types elsewhere
        // get other instances, which this repository does not see.
        SingleInstanceFactory<CalendarDataRepository> calendarDataRepositoryFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarDataRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarDataRepository.class), null, AppModule::provideCalendarDataRepository, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarDataRepositoryFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(calendarDataRepositoryFactory);
        }
        new Pair<>($this$module, calendarDataRepositoryFactory);

        // Each CalendarSyncer is new, but every one wraps the single CalendarDao and the single
        // CalendarSyncManager. Whatever those two hold is common to the syncer inside
        // PlanRepository and the one inside each UpdateMigrator.
        FactoryInstanceFactory<CalendarSyncer> calendarSyncerFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarSyncer>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarSyncer.class), null, AppModule::provideCalendarSyncer, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarSyncerFactory);
        new Pair<>($this$module, calendarSyncerFactory);

        FactoryInstanceFactory<CalendarMonthDataSource> calendarMonthDataSourceFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarMonthDataSource>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarMonthDataSource.class), null, AppModule::provideCalendarMonthDataSource, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarMonthDataSourceFactory);
        new Pair<>($this$module, calendarMonthDataSourceFactory);

        FactoryInstanceFactory<WeekStartResolver> weekStartResolverFactory = new FactoryInstanceFactory<>(new BeanDefinition<WeekStartResolver>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeekStartResolver.class), null, AppModule::provideWeekStartResolver, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(weekStartResolverFactory);
        new Pair<>($this$module, weekStartResolverFactory);

        FactoryInstanceFactory<CalendarDayMapper> calendarDayMapperFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarDayMapper>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarDayMapper.class), null, AppModule::provideCalendarDayMapper, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarDayMapperFactory);
        new Pair<>($this$module, calendarDayMapperFactory);

        SingleInstanceFactory<CalendarUtils> calendarUtilsFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarUtils>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, AppModule::provideCalendarUtils, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarUtilsFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(calendarUtilsFactory);
        }
        new Pair<>($this$module, calendarUtilsFactory);

        // This accessor and the three singletons after it call AppDatabase.Companion.getInstance
        // only when first looked up, not at Koin start. Each keeps its accessor object for the
        // life of the Koin context.
        SingleInstanceFactory<CalendarDao> calendarDaoFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarDao>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarDao.class), null, AppModule::provideCalendarDao, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarDaoFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(calendarDaoFactory);
        }
        new Pair<>($this$module, calendarDaoFactory);

        SingleInstanceFactory<PlaceDao> placeDaoFactory = new SingleInstanceFactory<>(new BeanDefinition<PlaceDao>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceDao.class), null, AppModule::providePlaceDao, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placeDaoFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(placeDaoFactory);
        }
        new Pair<>($this$module, placeDaoFactory);

        SingleInstanceFactory<TimezoneDao> dayQueryFactory = new SingleInstanceFactory<>(new BeanDefinition<TimezoneDao>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneDao.class), null, AppModule::provideDayQuery, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(dayQueryFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(dayQueryFactory);
        }
        new Pair<>($this$module, dayQueryFactory);

        SingleInstanceFactory<CalendarQueries> calendarQueriesFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarQueries>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarQueries.class), null, AppModule::provideCalendarQueries, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarQueriesFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(calendarQueriesFactory);
        }
        new Pair<>($this$module, calendarQueriesFactory);

        FactoryInstanceFactory<EventIdMapper> eventIdMapperFactory = new FactoryInstanceFactory<>(new BeanDefinition<EventIdMapper>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventIdMapper.class), null, AppModule::provideEventIdMapper, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(eventIdMapperFactory);
        new Pair<>($this$module, eventIdMapperFactory);

        // Koin caches the first value from platform.getNavigatorHolder(), so every consumer gets
        // that same holder.
        SingleInstanceFactory<NavigatorHolder> navigatorHolderFactory = new SingleInstanceFactory<>(new BeanDefinition<NavigatorHolder>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NavigatorHolder.class), null, AppModule::provideNavigatorHolder, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(navigatorHolderFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(navigatorHolderFactory);
        }
        new Pair<>($this$module, navigatorHolderFactory);

        // Every view model that takes a Router gets this one cached router, which comes from the
        // same Cicerone as the NavigatorHolder above.
        SingleInstanceFactory<Router> routerFactory = new SingleInstanceFactory<>(new BeanDefinition<Router>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Router.class), null, AppModule::provideRouter, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(routerFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(routerFactory);
        }
        new Pair<>($this$module, routerFactory);

        // Each lookup builds a new view model with its own UpdateMigrator and AlarmController.
        // PlacesInteractor and Router are the shared singletons.
        FactoryInstanceFactory<MainViewModel> exportViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<MainViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MainViewModel.class), null, AppModule::provideExportViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(exportViewModelFactory);
        new Pair<>($this$module, exportViewModelFactory);

        // Factory kind, so each UpdateMigrator brings a new AlarmController, TimezoneRepository
        // and CalendarSyncer.
        FactoryInstanceFactory<UpdateMigrator> updateMigratorFactory = new FactoryInstanceFactory<>(new BeanDefinition<UpdateMigrator>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateMigrator.class), null, AppModule::provideUpdateMigrator, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(updateMigratorFactory);
        new Pair<>($this$module, updateMigratorFactory);

        // Singleton, so the Context and AppPreferences it captures on first lookup are the ones it
        // uses from then on.
        SingleInstanceFactory<AutoStartHelper> alarmInteractorFactory = new SingleInstanceFactory<>(new BeanDefinition<AutoStartHelper>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AutoStartHelper.class), null, AppModule::provideAlarmInteractor, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(alarmInteractorFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(alarmInteractorFactory);
        }
        new Pair<>($this$module, alarmInteractorFactory);

        FactoryInstanceFactory<PlaceInternetViewModel> placeInternetViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceInternetViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInternetViewModel.class), null, AppModule::providePlaceInternetViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placeInternetViewModelFactory);
        new Pair<>($this$module, placeInternetViewModelFactory);

        // A new NetworkConnection is built for every PlaceInternetViewModel, each holding the
        // registered Context.
        FactoryInstanceFactory<NetworkConnection> networkConnectionFactory = new FactoryInstanceFactory<>(new BeanDefinition<NetworkConnection>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkConnection.class), null, AppModule::provideNetworkConnection, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(networkConnectionFactory);
        new Pair<>($this$module, networkConnectionFactory);

        FactoryInstanceFactory<NamesFix> timezoneRemoteFactory = new FactoryInstanceFactory<>(new BeanDefinition<NamesFix>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NamesFix.class), null, AppModule::provideTimezoneRemote, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(timezoneRemoteFactory);
        new Pair<>($this$module, timezoneRemoteFactory);

        // Factory kind, so every consumer gets its own TimezoneRepository. One
        // PlaceInternetRepository lookup creates two of them: one passed directly and one inside
        // TimezoneImporter. One UpdateMigrator, PlaceRepository or CalendarLoader lookup creates
        // one each.
        FactoryInstanceFactory<TimezoneRepository> timezoneRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezoneRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, AppModule::provideTimezoneRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(timezoneRepositoryFactory);
        new Pair<>($this$module, timezoneRepositoryFactory);

        FactoryInstanceFactory<TimezoneApiService> timezoneApiServiceFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezoneApiService>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneApiService.class), null, AppModule::provideTimezoneApiService, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(timezoneApiServiceFactory);
        new Pair<>($this$module, timezoneApiServiceFactory);

        FactoryInstanceFactory<TimezoneImporter> timezoneImporterFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezoneImporter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneImporter.class), null, AppModule::provideTimezoneImporter, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(timezoneImporterFactory);
        new Pair<>($this$module, timezoneImporterFactory);

        FactoryInstanceFactory<PlaceInternetInteractor> placeInternetInteractorFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceInternetInteractor>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInternetInteractor.class), null, AppModule::providePlaceInternetInteractor, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placeInternetInteractorFactory);
        new Pair<>($this$module, placeInternetInteractorFactory);

        FactoryInstanceFactory<PlaceInternetRepository> placeInternetRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceInternetRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInternetRepository.class), null, AppModule::providePlaceInternetRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placeInternetRepositoryFactory);
        new Pair<>($this$module, placeInternetRepositoryFactory);

        FactoryInstanceFactory<PlaceDataSource> placeDataSourceFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceDataSource>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, AppModule::providePlaceDataSource, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placeDataSourceFactory);
        new Pair<>($this$module, placeDataSourceFactory);

        FactoryInstanceFactory<AddressesDataSource> addressesDataSourceFactory = new FactoryInstanceFactory<>(new BeanDefinition<AddressesDataSource>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AddressesDataSource.class), null, AppModule::provideAddressesDataSource, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(addressesDataSourceFactory);
        new Pair<>($this$module, addressesDataSourceFactory);

        // Singleton, so TimezoneApiFactory.Companion.create() runs once. Every TimezoneApiService
        // and every AddressesDataSource then shares that one client.
        SingleInstanceFactory<TimezoneApi> timezoneApiFactory = new SingleInstanceFactory<>(new BeanDefinition<TimezoneApi>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneApi.class), null, AppModule::provideTimezoneApi, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(timezoneApiFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(timezoneApiFactory);
        }
        new Pair<>($this$module, timezoneApiFactory);

        // SavePlaceUseCase and SetCurrentPlaceUseCase are new on each lookup, but both wrap the
        // single PlanRepository. Separate use case objects still act on the same repository.
        FactoryInstanceFactory<SavePlaceUseCase> savePlaceUseCaseFactory = new FactoryInstanceFactory<>(new BeanDefinition<SavePlaceUseCase>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SavePlaceUseCase.class), null, AppModule::provideSavePlaceUseCase, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(savePlaceUseCaseFactory);
        new Pair<>($this$module, savePlaceUseCaseFactory);

        FactoryInstanceFactory<SetCurrentPlaceUseCase> setCurrentPlaceUseCaseFactory = new FactoryInstanceFactory<>(new BeanDefinition<SetCurrentPlaceUseCase>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SetCurrentPlaceUseCase.class), null, AppModule::provideSetCurrentPlaceUseCase, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(setCurrentPlaceUseCaseFactory);
        new Pair<>($this$module, setCurrentPlaceUseCaseFactory);

        FactoryInstanceFactory<PlaceSelectionViewModel> placeSelectionViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceSelectionViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceSelectionViewModel.class), null, AppModule::providePlaceSelectionViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placeSelectionViewModelFactory);
        new Pair<>($this$module, placeSelectionViewModelFactory);

        // Keeps the PlaceRepository, SavePlaceUseCase and SetCurrentPlaceUseCase it is first built
        // with, although those are factories. PlacesViewModel asks for SetCurrentPlaceUseCase on
        // its own and gets a different instance, still over the same PlanRepository.
        SingleInstanceFactory<PlaceInteractor> placeInteractorFactory = new SingleInstanceFactory<>(new BeanDefinition<PlaceInteractor>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, AppModule::providePlaceInteractor, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placeInteractorFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(placeInteractorFactory);
        }
        new Pair<>($this$module, placeInteractorFactory);

        FactoryInstanceFactory<PlaceRepository> placeRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceRepository.class), null, AppModule::providePlaceRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placeRepositoryFactory);
        new Pair<>($this$module, placeRepositoryFactory);

        FactoryInstanceFactory<app.coordinates.IxnoLiaViewModel> braneTecViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<app.coordinates.IxnoLiaViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.coordinates.IxnoLiaViewModel.class), null, AppModule::provideBraneTecViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(braneTecViewModelFactory);
        new Pair<>($this$module, braneTecViewModelFactory);

        // The first lookup also builds a CalendarLoader, which the manager keeps for its whole
        // life. Building that loader pulls in the Almanac singleton, a new CalendarXmlParser with
        // its own CaturmasyaSystemSelector, FestivalResolver, EventIdMapper and XmlDateParser, a new
        // PlaceDataSource and a new TimezoneRepository.
        SingleInstanceFactory<CalendarSyncManager> calendarSyncManagerFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarSyncManager>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarSyncManager.class), null, AppModule::provideCalendarSyncManager, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarSyncManagerFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(calendarSyncManagerFactory);
        }
        new Pair<>($this$module, calendarSyncManagerFactory);

        FactoryInstanceFactory<CalendarLoader> calendarLoaderFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarLoader>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarLoader.class), null, AppModule::provideCalendarLoader, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarLoaderFactory);
        new Pair<>($this$module, calendarLoaderFactory);

        // Almanac.FACTORY.create() runs once, on first lookup, and every CalendarLoader shares the
        // result.
        SingleInstanceFactory<Almanac> almanacFactory = new SingleInstanceFactory<>(new BeanDefinition<Almanac>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Almanac.class), null, AppModule::provideAlmanac, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(almanacFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(almanacFactory);
        }
        new Pair<>($this$module, almanacFactory);

        FactoryInstanceFactory<XmlDateParser> xmlDateParserFactory = new FactoryInstanceFactory<>(new BeanDefinition<XmlDateParser>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(XmlDateParser.class), null, AppModule::provideXmlDateParser, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(xmlDateParserFactory);
        new Pair<>($this$module, xmlDateParserFactory);

        FactoryInstanceFactory<CalendarXmlParser> calendarXmlParserFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarXmlParser>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarXmlParser.class), null, AppModule::provideCalendarXmlParser, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarXmlParserFactory);
        new Pair<>($this$module, calendarXmlParserFactory);

        FactoryInstanceFactory<FestivalResolver> festivalResolverFactory = new FactoryInstanceFactory<>(new BeanDefinition<FestivalResolver>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FestivalResolver.class), null, AppModule::provideFestivalResolver, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(festivalResolverFactory);
        new Pair<>($this$module, festivalResolverFactory);

        // Factory kind, so every CalendarXmlParser gets its own CaturmasyaSystemSelector over the shared
        // AppPreferences and Context.
        FactoryInstanceFactory<CaturmasyaSystemSelector> widgetSettingsFactory = new FactoryInstanceFactory<>(new BeanDefinition<CaturmasyaSystemSelector>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CaturmasyaSystemSelector.class), null, AppModule::provideWidgetSettings, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(widgetSettingsFactory);
        new Pair<>($this$module, widgetSettingsFactory);

        FactoryInstanceFactory<DescriptionViewModel> descriptionViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<DescriptionViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DescriptionViewModel.class), null, AppModule::provideDescriptionViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(descriptionViewModelFactory);
        new Pair<>($this$module, descriptionViewModelFactory);

        FactoryInstanceFactory<DescriptionRepository> descriptionRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<DescriptionRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DescriptionRepository.class), null, AppModule::provideDescriptionRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(descriptionRepositoryFactory);
        new Pair<>($this$module, descriptionRepositoryFactory);

        FactoryInstanceFactory<TimeService> timeServiceFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimeService>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimeService.class), null, AppModule::provideTimeService, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(timeServiceFactory);
        new Pair<>($this$module, timeServiceFactory);

        // Each AlarmController gets a new AlarmRepository, TimeService and AlarmScheduler. The
        // EventTracker2 it receives is the shared singleton.
        FactoryInstanceFactory<AlarmController> alarmControllerFactory = new FactoryInstanceFactory<>(new BeanDefinition<AlarmController>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlarmController.class), null, AppModule::provideAlarmController, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(alarmControllerFactory);
        new Pair<>($this$module, alarmControllerFactory);

        FactoryInstanceFactory<AlarmRepository> alarmRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<AlarmRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlarmRepository.class), null, AppModule::provideAlarmRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(alarmRepositoryFactory);
        new Pair<>($this$module, alarmRepositoryFactory);

        // Consumers asking for AlarmScheduler get PendingIntentAlarmScheduler. A lookup by
        // PendingIntentAlarmScheduler's own class finds no definition.
        FactoryInstanceFactory<AlarmScheduler> alarmSchedulerFactory = new FactoryInstanceFactory<>(new BeanDefinition<AlarmScheduler>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, AppModule::provideAlarmScheduler, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(alarmSchedulerFactory);
        new Pair<>($this$module, alarmSchedulerFactory);

        // Registered under EventTracker2 while the provider returns EventTracker.INSTANCE. The
        // object Koin hands out is therefore the same one code reaches through
        // EventTracker.INSTANCE without Koin.
        SingleInstanceFactory<EventTracker2> eventTrackerFactory = new SingleInstanceFactory<>(new BeanDefinition<EventTracker2>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventTracker2.class), null, AppModule::provideEventTracker, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(eventTrackerFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(eventTrackerFactory);
        }
        new Pair<>($this$module, eventTrackerFactory);

        FactoryInstanceFactory<SearchViewModel> searchViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<SearchViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, AppModule::provideSearchViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(searchViewModelFactory);
        new Pair<>($this$module, searchViewModelFactory);

        FactoryInstanceFactory<SearchItemMapper> searchItemMapperFactory = new FactoryInstanceFactory<>(new BeanDefinition<SearchItemMapper>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchItemMapper.class), null, AppModule::provideSearchItemMapper, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(searchItemMapperFactory);
        new Pair<>($this$module, searchItemMapperFactory);

        FactoryInstanceFactory<SearchUseCase> searchUseCaseFactory = new FactoryInstanceFactory<>(new BeanDefinition<SearchUseCase>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchUseCase.class), null, AppModule::provideSearchUseCase, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(searchUseCaseFactory);
        new Pair<>($this$module, searchUseCaseFactory);

        FactoryInstanceFactory<SearchRepository> searchRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<SearchRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchRepository.class), null, AppModule::provideSearchRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(searchRepositoryFactory);
        new Pair<>($this$module, searchRepositoryFactory);

        FactoryInstanceFactory<CalendarRepository> calendarRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarRepository.class), null, AppModule::provideCalendarRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarRepositoryFactory);
        new Pair<>($this$module, calendarRepositoryFactory);

        FactoryInstanceFactory<IscExportViewModel> iscExportViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<IscExportViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IscExportViewModel.class), null, AppModule::provideIscExportViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(iscExportViewModelFactory);
        new Pair<>($this$module, iscExportViewModelFactory);

        // Factory kind, unlike the other database accessors. AppDatabase.Companion.getInstance and
        // syncEventDao() run on every lookup, which means once for each BreakfastScheduler built.
        FactoryInstanceFactory<SyncEventDao> syncEventDaoFactory = new FactoryInstanceFactory<>(new BeanDefinition<SyncEventDao>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncEventDao.class), null, AppModule::provideSyncEventDao, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(syncEventDaoFactory);
        new Pair<>($this$module, syncEventDaoFactory);

        FactoryInstanceFactory<ExportController> exportControllerFactory = new FactoryInstanceFactory<>(new BeanDefinition<ExportController>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExportController.class), null, AppModule::provideExportController, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(exportControllerFactory);
        new Pair<>($this$module, exportControllerFactory);

        FactoryInstanceFactory<ExportSettingsRepository> exportSettingsRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<ExportSettingsRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExportSettingsRepository.class), null, AppModule::provideExportSettingsRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(exportSettingsRepositoryFactory);
        new Pair<>($this$module, exportSettingsRepositoryFactory);

        // Every ExportSettingsRepository and every CalendarFileExporter builds its own
        // BreakfastScheduler. Within each scheduler, only SyncEventDao is new; its other five
        // dependencies are singletons.
        FactoryInstanceFactory<BreakfastScheduler> breakfastSchedulerFactory = new FactoryInstanceFactory<>(new BeanDefinition<BreakfastScheduler>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakfastScheduler.class), null, AppModule::provideBreakfastScheduler, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(breakfastSchedulerFactory);
        new Pair<>($this$module, breakfastSchedulerFactory);

        FactoryInstanceFactory<CalendarProvider> calendarProviderFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarProvider.class), null, AppModule::provideCalendarProvider, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarProviderFactory);
        new Pair<>($this$module, calendarProviderFactory);

        FactoryInstanceFactory<CalendarPermissions> calendarPermissionsFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarPermissions>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarPermissions.class), null, AppModule::provideCalendarPermissions, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarPermissionsFactory);
        new Pair<>($this$module, calendarPermissionsFactory);

        FactoryInstanceFactory<ExportRepository> exportRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<ExportRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExportRepository.class), null, AppModule::provideExportRepository, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(exportRepositoryFactory);
        new Pair<>($this$module, exportRepositoryFactory);

        FactoryInstanceFactory<CalendarEventSync> calendarEventSyncFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarEventSync>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarEventSync.class), null, AppModule::provideCalendarEventSync, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarEventSyncFactory);
        new Pair<>($this$module, calendarEventSyncFactory);

        // One lookup creates a new BreakfastScheduler, CalendarFileName, IcsWriter and
        // PlaceDataSource, and calls ServiceLocator.INSTANCE.getProvider() once.
        FactoryInstanceFactory<CalendarFileExporter> calendarFileExporterFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarFileExporter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarFileExporter.class), null, AppModule::provideCalendarFileExporter, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarFileExporterFactory);
        new Pair<>($this$module, calendarFileExporterFactory);

        FactoryInstanceFactory<CalendarFileName> calendarFileNameFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarFileName>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarFileName.class), null, AppModule::provideCalendarFileName, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(calendarFileNameFactory);
        new Pair<>($this$module, calendarFileNameFactory);

        FactoryInstanceFactory<IcsExporter> icsExporterFactory = new FactoryInstanceFactory<>(new BeanDefinition<IcsExporter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IcsExporter.class), null, AppModule::provideIcsExporter, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(icsExporterFactory);
        new Pair<>($this$module, icsExporterFactory);

        FactoryInstanceFactory<IcsWriter> icsWriterFactory = new FactoryInstanceFactory<>(new BeanDefinition<IcsWriter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IcsWriter.class), null, AppModule::provideIcsWriter, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(icsWriterFactory);
        new Pair<>($this$module, icsWriterFactory);

        // Singleton, so every AddressesDataSource shares this one LanguageProvider and the
        // AppPreferences and Context it captured.
        SingleInstanceFactory<LanguageProvider> settingsStoreFactory = new SingleInstanceFactory<>(new BeanDefinition<LanguageProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageProvider.class), null, AppModule::provideSettingsStore, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(settingsStoreFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(settingsStoreFactory);
        }
        new Pair<>($this$module, settingsStoreFactory);

        FactoryInstanceFactory<ThemeResolver> languageSettingsFactory = new FactoryInstanceFactory<>(new BeanDefinition<ThemeResolver>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeResolver.class), null, AppModule::provideLanguageSettings, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(languageSettingsFactory);
        new Pair<>($this$module, languageSettingsFactory);

        FactoryInstanceFactory<PlacesViewModel> placesViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlacesViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlacesViewModel.class), null, AppModule::providePlacesViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placesViewModelFactory);
        new Pair<>($this$module, placesViewModelFactory);

        // PlacesInteractor, SavePlaceUseCase and SetCurrentPlaceUseCase all work through the one
        // PlanRepository registered next.
        SingleInstanceFactory<PlacesInteractor> placesInteractorFactory = new SingleInstanceFactory<>(new BeanDefinition<PlacesInteractor>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlacesInteractor.class), null, AppModule::providePlacesInteractor, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(placesInteractorFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(placesInteractorFactory);
        }
        new Pair<>($this$module, placesInteractorFactory);

        // Keeps the PlaceDataSource and CalendarSyncer it receives on first lookup for the life of
        // the Koin context.
        SingleInstanceFactory<PlanRepository> planRepositoryFactory = new SingleInstanceFactory<>(new BeanDefinition<PlanRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlanRepository.class), null, AppModule::providePlanRepository, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(planRepositoryFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(planRepositoryFactory);
        }
        new Pair<>($this$module, planRepositoryFactory);

        // Singleton over Context, shared by every app.coordinates.IxnoLiaViewModel.
        SingleInstanceFactory<LocationProvider> festivalCacheFactory = new SingleInstanceFactory<>(new BeanDefinition<LocationProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationProvider.class), null, AppModule::provideFestivalCache, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(festivalCacheFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(festivalCacheFactory);
        }
        new Pair<>($this$module, festivalCacheFactory);

        FactoryInstanceFactory<IxnoLiaViewModel> ixnoLiaViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<IxnoLiaViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IxnoLiaViewModel.class), null, AppModule::provideIxnoLiaViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(ixnoLiaViewModelFactory);
        new Pair<>($this$module, ixnoLiaViewModelFactory);

        FactoryInstanceFactory<TimezoneOffsetsViewModel> timezoneOffsetsViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezoneOffsetsViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneOffsetsViewModel.class), null, AppModule::provideTimezoneOffsetsViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(timezoneOffsetsViewModelFactory);
        new Pair<>($this$module, timezoneOffsetsViewModelFactory);

        // Keeps the one DayListLoader it is first built with. A separate DayListLoader lookup gets
        // a new instance.
        SingleInstanceFactory<WidgetDaysLoader> widgetDaysLoaderFactory = new SingleInstanceFactory<>(new BeanDefinition<WidgetDaysLoader>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WidgetDaysLoader.class), null, AppModule::provideWidgetDaysLoader, singletonKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(widgetDaysLoaderFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(widgetDaysLoaderFactory);
        }
        new Pair<>($this$module, widgetDaysLoaderFactory);

        FactoryInstanceFactory<DayListLoader> dayListLoaderFactory = new FactoryInstanceFactory<>(new BeanDefinition<DayListLoader>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DayListLoader.class), null, AppModule::provideDayListLoader, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(dayListLoaderFactory);
        new Pair<>($this$module, dayListLoaderFactory);

        FactoryInstanceFactory<DonationViewModel> donationViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<DonationViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DonationViewModel.class), null, AppModule::provideDonationViewModel, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(donationViewModelFactory);
        new Pair<>($this$module, donationViewModelFactory);

        // Each BillingManager gets a new DonationIdsLoader but shares the ActivityProvider singleton.
        FactoryInstanceFactory<BillingManager> billingManagerFactory = new FactoryInstanceFactory<>(new BeanDefinition<BillingManager>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BillingManager.class), null, AppModule::provideBillingManager, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(billingManagerFactory);
        new Pair<>($this$module, billingManagerFactory);

        FactoryInstanceFactory<DonationIdsLoader> donationIdsLoaderFactory = new FactoryInstanceFactory<>(new BeanDefinition<DonationIdsLoader>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DonationIdsLoader.class), null, AppModule::provideDonationIdsLoader, factoryKind, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(donationIdsLoaderFactory);
        new Pair<>($this$module, donationIdsLoaderFactory);

        return Unit.INSTANCE;
    }

    private static final ActivityProvider provideNetworkClient(Scope $this$single, ParametersHolder it) {
        return new ActivityProviderImpl();
    }

    /**
     * Needs a Context definition in the root scope, as registered by androidContext(...) when Koin
     * starts. Without it, this get throws at first lookup. The same precondition applies to every
     * provider here that asks for Context.
     */
    private static final StringProvider provideStringProvider(Scope $this$single, ParametersHolder it) {
        return new StringProvider((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final AppPreferences provideAppPreferences(Scope $this$single, ParametersHolder it) {
        return new AppPreferences((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * androidContext(...) reads the same registered Context. It fails in the same way when Koin
     * was started without one.
     */
    private static final Resources provideResources(Scope $this$factory, ParametersHolder it) {
        Resources resources = ModuleExtKt.androidContext($this$factory).getResources();
        return resources;
    }

    /**
     * SupervisorJob means a failing child does not cancel the scope or its other children. No
     * dispatcher is given, so coroutines launched without one run on Dispatchers.Default. The
     * scope lives as long as this singleton, that is, as long as the Koin context.
     */
    private static final CoroutineScope provideCoroutineScope(Scope $this$single, ParametersHolder it) {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    }

    private static final ServiceProvider provideServiceProvider(Scope $this$factory, ParametersHolder it) {
        return ServiceLocator.INSTANCE.getProvider();
    }

    private static final TimeFormatter provideTimeFormatter(Scope $this$single, ParametersHolder it) {
        return new TimeFormatter((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final BreakfastFormatter provideBreakfastFormatter(Scope $this$single, ParametersHolder it) {
        return new BreakfastFormatter((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (TimeFormatter) $this$single.get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null));
    }

    /**
     * The CoroutineScope passed in is the app-wide singleton, not a scope owned by this view
     * model.
     */
    private static final CalendarViewModel provideCalendarViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new CalendarViewModel((ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (AutoStartRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AutoStartRepository.class), null, null), (CalendarInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CalendarInteractor.class), null, null), (DateFormatter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null), (CoroutineScope) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    private static final DateFormatter provideDateFormatter(Scope $this$factory, ParametersHolder it) {
        return new DateFormatter((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final CalendarInteractor provideCalendarInteractor(Scope $this$factory, ParametersHolder it) {
        return new CalendarInteractor((CalendarDataRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarDataRepository.class), null, null));
    }

    private static final CalendarDataRepository provideCalendarDataRepository(Scope $this$single, ParametersHolder it) {
        return new CalendarDataRepository((CalendarMonthDataSource) $this$single.get(Reflection.getOrCreateKotlinClass(CalendarMonthDataSource.class), null, null), (CalendarDayMapper) $this$single.get(Reflection.getOrCreateKotlinClass(CalendarDayMapper.class), null, null), (CalendarSyncManager) $this$single.get(Reflection.getOrCreateKotlinClass(CalendarSyncManager.class), null, null));
    }

    private static final CalendarSyncer provideCalendarSyncer(Scope $this$factory, ParametersHolder it) {
        return new CalendarSyncer((CalendarDao) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarDao.class), null, null), (CalendarSyncManager) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarSyncManager.class), null, null));
    }

    private static final CalendarMonthDataSource provideCalendarMonthDataSource(Scope $this$factory, ParametersHolder it) {
        return new CalendarMonthDataSource((CalendarDao) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarDao.class), null, null), (CalendarUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null));
    }

    private static final WeekStartResolver provideWeekStartResolver(Scope $this$factory, ParametersHolder it) {
        return new WeekStartResolver((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (StringProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    private static final CalendarDayMapper provideCalendarDayMapper(Scope $this$factory, ParametersHolder it) {
        return new CalendarDayMapper((CalendarDao) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarDao.class), null, null), (CalendarUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null));
    }

    private static final CalendarUtils provideCalendarUtils(Scope $this$single, ParametersHolder it) {
        return new CalendarUtils();
    }

    /**
     * All four singleton accessors and SyncEventDao pass the same registered Context to
     * AppDatabase.Companion.getInstance.
     */
    private static final CalendarDao provideCalendarDao(Scope $this$single, ParametersHolder it) {
        return AppDatabase.Companion.getInstance((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).calendarDao();
    }

    private static final PlaceDao providePlaceDao(Scope $this$single, ParametersHolder it) {
        return AppDatabase.Companion.getInstance((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).placeDao();
    }

    private static final TimezoneDao provideDayQuery(Scope $this$single, ParametersHolder it) {
        return AppDatabase.Companion.getInstance((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).timezoneDao();
    }

    private static final CalendarQueries provideCalendarQueries(Scope $this$single, ParametersHolder it) {
        return AppDatabase.Companion.getInstance((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).calendarQueries();
    }

    private static final EventIdMapper provideEventIdMapper(Scope $this$factory, ParametersHolder it) {
        return new EventIdMapper();
    }

    /**
     * Reads platform at lookup time, after static initialization has assigned it.
     */
    private static final NavigatorHolder provideNavigatorHolder(Scope $this$single, ParametersHolder it) {
        return platform.getNavigatorHolder();
    }

    private static final Router provideRouter(Scope $this$single, ParametersHolder it) {
        return platform.getRouter();
    }

    private static final MainViewModel provideExportViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new MainViewModel((Router) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Router.class), null, null), (PlacesInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlacesInteractor.class), null, null), (UpdateMigrator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UpdateMigrator.class), null, null), (AlarmController) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AlarmController.class), null, null));
    }

    private static final UpdateMigrator provideUpdateMigrator(Scope $this$factory, ParametersHolder it) {
        return new UpdateMigrator((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (AlarmController) $this$factory.get(Reflection.getOrCreateKotlinClass(AlarmController.class), null, null), (TimezoneRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null), (CalendarSyncer) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarSyncer.class), null, null));
    }

    private static final AutoStartHelper provideAlarmInteractor(Scope $this$single, ParametersHolder it) {
        return new AutoStartHelper((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }

    private static final PlaceInternetViewModel providePlaceInternetViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new PlaceInternetViewModel((PlaceInternetInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlaceInternetInteractor.class), null, null), (NetworkConnection) $this$viewModel.get(Reflection.getOrCreateKotlinClass(NetworkConnection.class), null, null), (ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    private static final NetworkConnection provideNetworkConnection(Scope $this$factory, ParametersHolder it) {
        return new NetworkConnection((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final NamesFix provideTimezoneRemote(Scope $this$factory, ParametersHolder it) {
        return new NamesFix();
    }

    /**
     * Five dependencies. Of these, Resources and NamesFix are new for each repository, while
     * AppPreferences, TimezoneDao and EventTracker2 are shared singletons.
     */
    private static final TimezoneRepository provideTimezoneRepository(Scope $this$factory, ParametersHolder it) {
        return new TimezoneRepository((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (TimezoneDao) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneDao.class), null, null), (Resources) $this$factory.get(Reflection.getOrCreateKotlinClass(Resources.class), null, null), (NamesFix) $this$factory.get(Reflection.getOrCreateKotlinClass(NamesFix.class), null, null), (EventTracker2) $this$factory.get(Reflection.getOrCreateKotlinClass(EventTracker2.class), null, null));
    }

    private static final TimezoneApiService provideTimezoneApiService(Scope $this$factory, ParametersHolder it) {
        return new TimezoneApiService((TimezoneApi) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneApi.class), null, null));
    }

    private static final TimezoneImporter provideTimezoneImporter(Scope $this$factory, ParametersHolder it) {
        return new TimezoneImporter((TimezoneRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null));
    }

    private static final PlaceInternetInteractor providePlaceInternetInteractor(Scope $this$factory, ParametersHolder it) {
        return new PlaceInternetInteractor((SavePlaceUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(SavePlaceUseCase.class), null, null), (SetCurrentPlaceUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(SetCurrentPlaceUseCase.class), null, null), (PlaceInternetRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(PlaceInternetRepository.class), null, null));
    }

    /**
     * One lookup builds a new AddressesDataSource, TimezoneApiService, TimezoneRepository and
     * TimezoneImporter. The importer holds a second TimezoneRepository, separate from the one
     * passed here directly.
     */
    private static final PlaceInternetRepository providePlaceInternetRepository(Scope $this$factory, ParametersHolder it) {
        return new PlaceInternetRepository((AddressesDataSource) $this$factory.get(Reflection.getOrCreateKotlinClass(AddressesDataSource.class), null, null), (TimezoneApiService) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneApiService.class), null, null), (TimezoneRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null), (TimezoneImporter) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneImporter.class), null, null));
    }

    private static final PlaceDataSource providePlaceDataSource(Scope $this$factory, ParametersHolder it) {
        return new PlaceDataSource((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (PlaceDao) $this$factory.get(Reflection.getOrCreateKotlinClass(PlaceDao.class), null, null));
    }

    private static final AddressesDataSource provideAddressesDataSource(Scope $this$factory, ParametersHolder it) {
        return new AddressesDataSource((TimezoneApi) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneApi.class), null, null), (LanguageProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(LanguageProvider.class), null, null));
    }

    private static final TimezoneApi provideTimezoneApi(Scope $this$single, ParametersHolder it) {
        return TimezoneApiFactory.Companion.create();
    }

    private static final SavePlaceUseCase provideSavePlaceUseCase(Scope $this$factory, ParametersHolder it) {
        return new SavePlaceUseCase((PlanRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(PlanRepository.class), null, null));
    }

    private static final SetCurrentPlaceUseCase provideSetCurrentPlaceUseCase(Scope $this$factory, ParametersHolder it) {
        return new SetCurrentPlaceUseCase((PlanRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(PlanRepository.class), null, null));
    }

    private static final PlaceSelectionViewModel providePlaceSelectionViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new PlaceSelectionViewModel((PlaceInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (StringProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null), (UtcOffsetFormatter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UtcOffsetFormatter.class), null, null), (ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    /**
     * Runs once. The PlaceRepository built here, with its own PlaceDataSource and
     * TimezoneRepository, stays inside this interactor.
     */
    private static final PlaceInteractor providePlaceInteractor(Scope $this$single, ParametersHolder it) {
        return new PlaceInteractor((PlaceRepository) $this$single.get(Reflection.getOrCreateKotlinClass(PlaceRepository.class), null, null), (SavePlaceUseCase) $this$single.get(Reflection.getOrCreateKotlinClass(SavePlaceUseCase.class), null, null), (SetCurrentPlaceUseCase) $this$single.get(Reflection.getOrCreateKotlinClass(SetCurrentPlaceUseCase.class), null, null));
    }

    private static final PlaceRepository providePlaceRepository(Scope $this$factory, ParametersHolder it) {
        return new PlaceRepository((PlaceDataSource) $this$factory.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null), (TimezoneRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null));
    }

    private static final app.coordinates.IxnoLiaViewModel provideBraneTecViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new app.coordinates.IxnoLiaViewModel((PlaceInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (StringProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null), (LocationProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LocationProvider.class), null, null));
    }

    /**
     * The CoroutineScope passed in is the same app-wide scope CalendarViewModel receives, so work
     * launched by either lives in that one scope.
     */
    private static final CalendarSyncManager provideCalendarSyncManager(Scope $this$single, ParametersHolder it) {
        return new CalendarSyncManager((CalendarDao) $this$single.get(Reflection.getOrCreateKotlinClass(CalendarDao.class), null, null), (CalendarLoader) $this$single.get(Reflection.getOrCreateKotlinClass(CalendarLoader.class), null, null), (CoroutineScope) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    private static final CalendarLoader provideCalendarLoader(Scope $this$factory, ParametersHolder it) {
        return new CalendarLoader((Almanac) $this$factory.get(Reflection.getOrCreateKotlinClass(Almanac.class), null, null), (CalendarXmlParser) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarXmlParser.class), null, null), (PlaceDataSource) $this$factory.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null), (TimezoneRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null));
    }

    /**
     * The whole Almanac instance comes from Almanac.FACTORY, and Koin holds it after the first
     * call.
     */
    private static final Almanac provideAlmanac(Scope $this$single, ParametersHolder it) {
        return Almanac.FACTORY.create();
    }

    private static final XmlDateParser provideXmlDateParser(Scope $this$factory, ParametersHolder it) {
        return new XmlDateParser((CalendarUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null));
    }

    private static final CalendarXmlParser provideCalendarXmlParser(Scope $this$factory, ParametersHolder it) {
        return new CalendarXmlParser((CaturmasyaSystemSelector) $this$factory.get(Reflection.getOrCreateKotlinClass(CaturmasyaSystemSelector.class), null, null), (FestivalResolver) $this$factory.get(Reflection.getOrCreateKotlinClass(FestivalResolver.class), null, null), (EventIdMapper) $this$factory.get(Reflection.getOrCreateKotlinClass(EventIdMapper.class), null, null), (XmlDateParser) $this$factory.get(Reflection.getOrCreateKotlinClass(XmlDateParser.class), null, null));
    }

    private static final FestivalResolver provideFestivalResolver(Scope $this$factory, ParametersHolder it) {
        return new FestivalResolver();
    }

    private static final CaturmasyaSystemSelector provideWidgetSettings(Scope $this$factory, ParametersHolder it) {
        return new CaturmasyaSystemSelector((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final DescriptionViewModel provideDescriptionViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new DescriptionViewModel((DescriptionRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DescriptionRepository.class), null, null));
    }

    private static final DescriptionRepository provideDescriptionRepository(Scope $this$factory, ParametersHolder it) {
        return new DescriptionRepository((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }

    private static final TimeService provideTimeService(Scope $this$factory, ParametersHolder it) {
        return new TimeService();
    }

    private static final AlarmController provideAlarmController(Scope $this$factory, ParametersHolder it) {
        return new AlarmController((AlarmRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(AlarmRepository.class), null, null), (EventTracker2) $this$factory.get(Reflection.getOrCreateKotlinClass(EventTracker2.class), null, null), (TimeService) $this$factory.get(Reflection.getOrCreateKotlinClass(TimeService.class), null, null), (AlarmScheduler) $this$factory.get(Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, null));
    }

    private static final AlarmRepository provideAlarmRepository(Scope $this$factory, ParametersHolder it) {
        return new AlarmRepository((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (TimeService) $this$factory.get(Reflection.getOrCreateKotlinClass(TimeService.class), null, null));
    }

    private static final AlarmScheduler provideAlarmScheduler(Scope $this$factory, ParametersHolder it) {
        // The Context captured here is the registered one, so scheduling does not depend on which
        // screen triggered the lookup.
        return new PendingIntentAlarmScheduler((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final EventTracker2 provideEventTracker(Scope $this$single, ParametersHolder it) {
        // Returns the existing object, so Koin builds no new tracker.
        return EventTracker.INSTANCE;
    }

    private static final SearchViewModel provideSearchViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new SearchViewModel((SearchUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchUseCase.class), null, null), (TimeService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(TimeService.class), null, null), (SearchItemMapper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchItemMapper.class), null, null), (ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    private static final SearchItemMapper provideSearchItemMapper(Scope $this$factory, ParametersHolder it) {
        return new SearchItemMapper((DateFormatter) $this$factory.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null));
    }

    private static final SearchUseCase provideSearchUseCase(Scope $this$factory, ParametersHolder it) {
        return new SearchUseCase((SearchRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null));
    }

    private static final SearchRepository provideSearchRepository(Scope $this$factory, ParametersHolder it) {
        return new SearchRepository((CalendarUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null), (CalendarRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarRepository.class), null, null));
    }

    private static final CalendarRepository provideCalendarRepository(Scope $this$factory, ParametersHolder it) {
        return new CalendarRepository((CalendarQueries) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarQueries.class), null, null), (StringProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    private static final IscExportViewModel provideIscExportViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new IscExportViewModel((CalendarPermissions) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CalendarPermissions.class), null, null), (ExportController) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ExportController.class), null, null), (IcsExporter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(IcsExporter.class), null, null), (ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    private static final SyncEventDao provideSyncEventDao(Scope $this$factory, ParametersHolder it) {
        return AppDatabase.Companion.getInstance((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).syncEventDao();
    }

    /**
     * One ExportController lookup builds three CalendarProvider objects: one direct, one inside
     * ExportRepository and one inside CalendarEventSync. It also builds three
     * ExportSettingsRepository objects along the same three paths, and each of those builds its
     * own BreakfastScheduler and PlaceDataSource. Fields those objects keep are therefore not
     * shared among the three. Making these types singletons would change that.
     */
    private static final ExportController provideExportController(Scope $this$factory, ParametersHolder it) {
        return new ExportController((CalendarProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarProvider.class), null, null), (ExportSettingsRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ExportSettingsRepository.class), null, null), (ExportRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null), (CalendarEventSync) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarEventSync.class), null, null));
    }

    private static final ExportSettingsRepository provideExportSettingsRepository(Scope $this$factory, ParametersHolder it) {
        return new ExportSettingsRepository((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (BreakfastScheduler) $this$factory.get(Reflection.getOrCreateKotlinClass(BreakfastScheduler.class), null, null), (PlaceDataSource) $this$factory.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null));
    }

    private static final BreakfastScheduler provideBreakfastScheduler(Scope $this$factory, ParametersHolder it) {
        return new BreakfastScheduler((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (CalendarUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null), (CalendarQueries) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarQueries.class), null, null), (SyncEventDao) $this$factory.get(Reflection.getOrCreateKotlinClass(SyncEventDao.class), null, null), (BreakfastFormatter) $this$factory.get(Reflection.getOrCreateKotlinClass(BreakfastFormatter.class), null, null), (StringProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    private static final CalendarProvider provideCalendarProvider(Scope $this$factory, ParametersHolder it) {
        return new CalendarProvider((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final CalendarPermissions provideCalendarPermissions(Scope $this$factory, ParametersHolder it) {
        return new CalendarPermissions((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final ExportRepository provideExportRepository(Scope $this$factory, ParametersHolder it) {
        return new ExportRepository((ExportSettingsRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ExportSettingsRepository.class), null, null), (CalendarProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarProvider.class), null, null));
    }

    private static final CalendarEventSync provideCalendarEventSync(Scope $this$factory, ParametersHolder it) {
        return new CalendarEventSync((CalendarProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarProvider.class), null, null), (ExportSettingsRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ExportSettingsRepository.class), null, null));
    }

    private static final CalendarFileExporter provideCalendarFileExporter(Scope $this$factory, ParametersHolder it) {
        // Six dependencies. Context is the registered one, and every other argument is freshly
        // built or, for ServiceProvider, freshly requested from ServiceLocator.
        return new CalendarFileExporter((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (BreakfastScheduler) $this$factory.get(Reflection.getOrCreateKotlinClass(BreakfastScheduler.class), null, null), (ServiceProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(ServiceProvider.class), null, null), (CalendarFileName) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarFileName.class), null, null), (IcsWriter) $this$factory.get(Reflection.getOrCreateKotlinClass(IcsWriter.class), null, null), (PlaceDataSource) $this$factory.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null));
    }

    private static final CalendarFileName provideCalendarFileName(Scope $this$factory, ParametersHolder it) {
        return new CalendarFileName();
    }

    private static final IcsExporter provideIcsExporter(Scope $this$factory, ParametersHolder it) {
        // Each IcsExporter lookup builds a full CalendarFileExporter chain; nothing in that chain
        // is cached between exports.
        return new IcsExporter((CalendarFileExporter) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarFileExporter.class), null, null));
    }

    private static final IcsWriter provideIcsWriter(Scope $this$factory, ParametersHolder it) {
        return new IcsWriter();
    }

    private static final LanguageProvider provideSettingsStore(Scope $this$single, ParametersHolder it) {
        return new LanguageProvider((AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final ThemeResolver provideLanguageSettings(Scope $this$factory, ParametersHolder it) {
        return new ThemeResolver((AppPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (StringProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    private static final PlacesViewModel providePlacesViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new PlacesViewModel((PlacesInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlacesInteractor.class), null, null), (PlaceInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (SetCurrentPlaceUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SetCurrentPlaceUseCase.class), null, null), (ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (CoroutineScope) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    private static final PlacesInteractor providePlacesInteractor(Scope $this$single, ParametersHolder it) {
        return new PlacesInteractor((PlanRepository) $this$single.get(Reflection.getOrCreateKotlinClass(PlanRepository.class), null, null));
    }

    private static final PlanRepository providePlanRepository(Scope $this$single, ParametersHolder it) {
        // Runs once. The CalendarSyncer passed here still wraps the shared CalendarSyncManager and
        // CalendarDao singletons.
        return new PlanRepository((PlaceDataSource) $this$single.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null), (CalendarSyncer) $this$single.get(Reflection.getOrCreateKotlinClass(CalendarSyncer.class), null, null));
    }

    private static final LocationProvider provideFestivalCache(Scope $this$single, ParametersHolder it) {
        return new LocationProvider((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final IxnoLiaViewModel provideIxnoLiaViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new IxnoLiaViewModel((PlaceInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (UtcOffsetFormatter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UtcOffsetFormatter.class), null, null), (ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    private static final TimezoneOffsetsViewModel provideTimezoneOffsetsViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new TimezoneOffsetsViewModel((PlaceInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (UtcOffsetFormatter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UtcOffsetFormatter.class), null, null), (ScreenNavigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    private static final WidgetDaysLoader provideWidgetDaysLoader(Scope $this$single, ParametersHolder it) {
        // Runs once. The DayListLoader it gets is built here with the CalendarQueries,
        // CalendarUtils and StringProvider singletons.
        return new WidgetDaysLoader((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (DayListLoader) $this$single.get(Reflection.getOrCreateKotlinClass(DayListLoader.class), null, null), (StringProvider) $this$single.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    private static final DayListLoader provideDayListLoader(Scope $this$factory, ParametersHolder it) {
        return new DayListLoader((CalendarQueries) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarQueries.class), null, null), (CalendarUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null), (StringProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    private static final DonationViewModel provideDonationViewModel(Scope $this$viewModel, ParametersHolder it) {
        return new DonationViewModel((BillingManager) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null));
    }

    private static final BillingManager provideBillingManager(Scope $this$factory, ParametersHolder it) {
        // The ActivityProvider argument is the single ActivityProviderImpl, so every BillingManager
        // talks through that one client.
        return new BillingManager((ActivityProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, null), (DonationIdsLoader) $this$factory.get(Reflection.getOrCreateKotlinClass(DonationIdsLoader.class), null, null));
    }

    private static final DonationIdsLoader provideDonationIdsLoader(Scope $this$factory, ParametersHolder it) {
        return new DonationIdsLoader();
    }
}
