/*
 * Builds one Koin module that tells the container how to construct each app component and whether
 * to reuse it. ModuleDSLKt.module calls buildModules once, while the class initializes.
 * buildModules adds one definition per type, all in the root scope with no qualifier. Each
 * definition is either Singleton, where one instance is cached, or Factory, where a new instance
 * is built on every lookup. Each definition points at a private provide method that asks the scope
 * for its constructor arguments by type, so Koin assembles the object graph lazily on the first
 * lookup after the module is loaded. Singletons that capture factory-built objects keep those
 * exact instances, while factory consumers get fresh copies around shared singletons such as
 * AppPreferences, most DAOs and the Cicerone router.
 */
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
import analytics.Analytics;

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

import app.timezones.TimezonesViewModel;

import app.places.PlacesInteractor;
import app.places.PlacesViewModel;
import app.places.PlacesRepository;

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
     * ModuleDSLKt.module runs buildModules on the new Module at once, so every definition is
     * indexed while AppModule's static fields are still being initialized. The false argument is
     * createdAtStart. Singletons in this module are therefore built on their first lookup rather
     * than when Koin starts, and the createdAtStart checks inside buildModules read this same
     * false flag.
     */
    private static final Module appModule = ModuleDSLKt.module(false, AppModule::buildModules);

    /**
     * This field is assigned after appModule, so it is still null while buildModules runs. That
     * does not matter, because buildModules only stores method references. The ScreenNavigator
     * created here is the router this Cicerone keeps and later hands back from getRouter.
     */
    private static final Cicerone<ScreenNavigator> cicerone = Cicerone.Companion.create(new ScreenNavigator());

    /**
     * Returns the same Module object on every call. Its definitions can only be resolved after the
     * module has been loaded into a running Koin application; calling this getter neither starts
     * Koin nor loads anything.
     */
    public static final Module getAppModule() {
        return appModule;
    }

    /**
     * The signature matches the Kotlin Module-to-Unit lambda that module() expects, which is why
     * it returns Unit. The order of registrations here does not change resolution, because
     * providers look up their dependencies only when an instance is requested. For example,
     * CalendarDataRepository is registered above the CalendarSyncManager it needs, and
     * PlacesInteractor above PlacesRepository.
     */
    private static final Unit buildModules(Module module) {
        // Supplies the root scope qualifier that is passed to every BeanDefinition below, so every
        // definition belongs to Koin's root scope for the whole application instead of a narrower
        // scope.
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        // This kind is stored in each BeanDefinition that is wrapped in a SingleInstanceFactory,
        // so the kind recorded in the definition agrees with the caching its wrapper performs.
        Kind singletonKind = Kind.Singleton;

        // Consumers get ActivityProviderImpl when they ask for ActivityProvider. The definition lists no
        // secondary types, so a lookup by ActivityProviderImpl's own class finds no definition. The
        // same holds for every binding below that lists no secondary types.
        SingleInstanceFactory<ActivityProvider> activityProviderFactory = new SingleInstanceFactory<>(new BeanDefinition<ActivityProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, AppModule::provideActivityProvider, singletonKind, CollectionsKt.emptyList()));
        // indexPrimaryType files the factory under ActivityProvider with a null qualifier. That
        // pair is exactly what each scope.get(type, null, null) call in the provide methods asks
        // for.
        module.indexPrimaryType(activityProviderFactory);
        // This reads the createdAtStart flag given to module() when appModule was built. That flag
        // is false there, so this branch does not queue the singleton for eager creation; the
        // instance is made on its first lookup instead. The same holds for every matching check
        // below.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(activityProviderFactory);
        }

        // One StringProvider serves the whole app, built around the Context that Koin resolves by
        // type. WeekStartResolver, ThemeResolver, BreakfastScheduler, DayListLoader,
        // WidgetDaysLoader, CalendarRepository and three view models all receive this same object.
        SingleInstanceFactory<StringProvider> stringProviderFactory = new SingleInstanceFactory<>(new BeanDefinition<StringProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StringProvider.class), null, AppModule::provideStringProvider, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(stringProviderFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(stringProviderFactory);
        }

        // Because AppPreferences is a singleton, every consumer here reads and writes through one
        // object. These consumers include the alarm and timezone repositories, LanguageProvider,
        // CaturmasyaSystemSelector and UpdateMigrator.
        SingleInstanceFactory<AppPreferences> appPreferencesFactory = new SingleInstanceFactory<>(new BeanDefinition<AppPreferences>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppPreferences.class), null, AppModule::provideAppPreferences, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(appPreferencesFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appPreferencesFactory);
        }

        // This kind goes with FactoryInstanceFactory, which calls the provider again on every
        // lookup and keeps no reference to what it returned.
        Kind factoryKind = Kind.Factory;
        // Because this is a factory, each lookup calls androidContext(scope).getResources() again.
        // Every TimezoneRepository construction performs one such lookup.
        FactoryInstanceFactory<Resources> resourcesFactory = new FactoryInstanceFactory<>(new BeanDefinition<Resources>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Resources.class), null, AppModule::provideResources, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(resourcesFactory);

        // One CoroutineScope is shared by CalendarViewModel, PlacesViewModel and
        // CalendarSyncManager. They therefore share a single job hierarchy: cancelling this scope
        // through any one of them stops the coroutines that all three launched in it.
        SingleInstanceFactory<CoroutineScope> coroutineScopeFactory = new SingleInstanceFactory<>(new BeanDefinition<CoroutineScope>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, AppModule::provideCoroutineScope, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(coroutineScopeFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(coroutineScopeFactory);
        }

        // Factory kind, so ServiceLocator.INSTANCE.getProvider() runs again for each
        // CalendarFileExporter that is built.
        FactoryInstanceFactory<ServiceProvider> serviceProviderFactory = new FactoryInstanceFactory<>(new BeanDefinition<ServiceProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceProvider.class), null, AppModule::provideServiceProvider, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(serviceProviderFactory);

        // Singleton TimeFormatter built over Context. The BreakfastFormatter singleton captures
        // this same instance when it is first created.
        SingleInstanceFactory<TimeFormatter> timeFormatterFactory = new SingleInstanceFactory<>(new BeanDefinition<TimeFormatter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, AppModule::provideTimeFormatter, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timeFormatterFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(timeFormatterFactory);
        }

        // BreakfastFormatter is cached. The several BreakfastSchedulers that the export graph
        // builds therefore all share one formatter and, through it, one TimeFormatter.
        SingleInstanceFactory<BreakfastFormatter> breakfastFormatterFactory = new SingleInstanceFactory<>(new BeanDefinition<BreakfastFormatter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakfastFormatter.class), null, AppModule::provideBreakfastFormatter, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(breakfastFormatterFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(breakfastFormatterFactory);
        }

        // Each lookup builds a new CalendarViewModel with its own CalendarInteractor and
        // DateFormatter. It still shares the CoroutineScope singleton and the
        // CalendarDataRepository that sits beneath every interactor.
        FactoryInstanceFactory<CalendarViewModel> calendarViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarViewModel.class), null, AppModule::provideCalendarViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarViewModelFactory);

        // Because DateFormatter is a factory, CalendarViewModel and each SearchItemMapper get
        // separate formatter objects over the same Context.
        FactoryInstanceFactory<DateFormatter> dateFormatterFactory = new FactoryInstanceFactory<>(new BeanDefinition<DateFormatter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DateFormatter.class), null, AppModule::provideDateFormatter, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(dateFormatterFactory);

        // CalendarInteractor is rebuilt on every lookup, but its only argument is the
        // CalendarDataRepository singleton. Every interactor therefore reads the same month data
        // source, day mapper and sync manager.
        FactoryInstanceFactory<CalendarInteractor> calendarInteractorFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarInteractor>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarInteractor.class), null, AppModule::provideCalendarInteractor, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarInteractorFactory);

        // This singleton keeps the first CalendarMonthDataSource and CalendarDayMapper it is built
        // with, even though both are registered as factories. Its first lookup also creates the
        // CalendarSyncManager singleton, along with the CalendarLoader graph behind it, if nothing
        // has asked for the manager yet.
        SingleInstanceFactory<CalendarDataRepository> calendarDataRepositoryFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarDataRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarDataRepository.class), null, AppModule::provideCalendarDataRepository, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarDataRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(calendarDataRepositoryFactory);
        }

        // Each CalendarSyncer is new, but every one wraps the single CalendarDao and the single
        // CalendarSyncManager. Whatever those two hold is common to the syncer inside
        // PlacesRepository and the one inside each UpdateMigrator.
        FactoryInstanceFactory<CalendarSyncer> calendarSyncerFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarSyncer>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarSyncer.class), null, AppModule::provideCalendarSyncer, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarSyncerFactory);

        // This is a factory, but its one consumer in this module is the CalendarDataRepository
        // singleton. In that path a single data source is built and then kept.
        FactoryInstanceFactory<CalendarMonthDataSource> calendarMonthDataSourceFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarMonthDataSource>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarMonthDataSource.class), null, AppModule::provideCalendarMonthDataSource, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarMonthDataSourceFactory);

        // Each lookup builds a new resolver over the AppPreferences and StringProvider singletons.
        // The resolvers differ as objects but read the same stored settings.
        FactoryInstanceFactory<WeekStartResolver> weekStartResolverFactory = new FactoryInstanceFactory<>(new BeanDefinition<WeekStartResolver>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeekStartResolver.class), null, AppModule::provideWeekStartResolver, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(weekStartResolverFactory);

        // Like CalendarMonthDataSource, this is a factory whose one consumer in this module is the
        // CalendarDataRepository singleton, so that path builds and keeps a single mapper.
        FactoryInstanceFactory<CalendarDayMapper> calendarDayMapperFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarDayMapper>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarDayMapper.class), null, AppModule::provideCalendarDayMapper, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarDayMapperFactory);

        // One CalendarUtils is shared by the month data source, day mapper, XmlDateParser,
        // SearchRepository, BreakfastScheduler and DayListLoader.
        SingleInstanceFactory<CalendarUtils> calendarUtilsFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarUtils>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, AppModule::provideCalendarUtils, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarUtilsFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(calendarUtilsFactory);
        }

        // The CalendarDao is cached after its first lookup. The month data source, day mapper,
        // each CalendarSyncer and the CalendarSyncManager all receive this one object.
        SingleInstanceFactory<CalendarDao> calendarDaoFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarDao>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarDao.class), null, AppModule::provideCalendarDao, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarDaoFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(calendarDaoFactory);
        }

        // PlaceDao is cached. Each PlaceDataSource is new per lookup, yet every one of them
        // queries through this same DAO instance.
        SingleInstanceFactory<PlaceDao> placeDaoFactory = new SingleInstanceFactory<>(new BeanDefinition<PlaceDao>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceDao.class), null, AppModule::providePlaceDao, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeDaoFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(placeDaoFactory);
        }

        // The cached TimezoneDao is handed to every TimezoneRepository, so the many repository
        // objects built across the graph all share one DAO.
        SingleInstanceFactory<TimezoneDao> timezoneDaoFactory = new SingleInstanceFactory<>(new BeanDefinition<TimezoneDao>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneDao.class), null, AppModule::provideTimezoneDao, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timezoneDaoFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(timezoneDaoFactory);
        }

        // The CalendarQueries singleton is used by BreakfastScheduler, CalendarRepository and
        // DayListLoader.
        SingleInstanceFactory<CalendarQueries> calendarQueriesFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarQueries>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarQueries.class), null, AppModule::provideCalendarQueries, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarQueriesFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(calendarQueriesFactory);
        }

        // Because EventIdMapper is a factory with no dependencies, each CalendarXmlParser gets a
        // mapper of its own.
        FactoryInstanceFactory<EventIdMapper> eventIdMapperFactory = new FactoryInstanceFactory<>(new BeanDefinition<EventIdMapper>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventIdMapper.class), null, AppModule::provideEventIdMapper, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(eventIdMapperFactory);

        // Koin caches the first value from cicerone.getNavigatorHolder(), so every consumer gets
        // that same holder.
        SingleInstanceFactory<NavigatorHolder> navigatorHolderFactory = new SingleInstanceFactory<>(new BeanDefinition<NavigatorHolder>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NavigatorHolder.class), null, AppModule::provideNavigatorHolder, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(navigatorHolderFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(navigatorHolderFactory);
        }

        // Cached Router. provideRouter returns the ScreenNavigator the cicerone field was created
        // with. This Router and the NavigatorHolder therefore come from the same Cicerone
        // instance.
        SingleInstanceFactory<Router> routerFactory = new SingleInstanceFactory<>(new BeanDefinition<Router>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Router.class), null, AppModule::provideRouter, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(routerFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(routerFactory);
        }

        // One MainViewModel lookup builds two AlarmControllers: one passed directly, and one
        // inside the new UpdateMigrator. Each controller brings its own AlarmRepository,
        // AlarmScheduler and two TimeService objects, so a single view model lookup creates four
        // TimeService instances.
        FactoryInstanceFactory<MainViewModel> mainViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<MainViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MainViewModel.class), null, AppModule::provideMainViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(mainViewModelFactory);

        // Each UpdateMigrator builds a new TimezoneRepository, with fresh Resources and NamesFix,
        // and a complete AlarmController graph of its own. AppPreferences is the singleton.
        FactoryInstanceFactory<UpdateMigrator> updateMigratorFactory = new FactoryInstanceFactory<>(new BeanDefinition<UpdateMigrator>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateMigrator.class), null, AppModule::provideUpdateMigrator, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(updateMigratorFactory);

        // Singleton built from Context and AppPreferences. It is created the first time something
        // looks up the AutoStartHelper type.
        SingleInstanceFactory<AutoStartHelper> autoStartHelperFactory = new SingleInstanceFactory<>(new BeanDefinition<AutoStartHelper>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AutoStartHelper.class), null, AppModule::provideAutoStartHelper, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(autoStartHelperFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(autoStartHelperFactory);
        }

        // Each PlaceInternetViewModel gets a new interactor, a new NetworkConnection and the
        // objects created by providePlaceInternetRepository.
        FactoryInstanceFactory<PlaceInternetViewModel> placeInternetViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceInternetViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInternetViewModel.class), null, AppModule::providePlaceInternetViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeInternetViewModelFactory);

        // NetworkConnection is rebuilt around Context on every lookup, so each
        // PlaceInternetViewModel holds its own instance.
        FactoryInstanceFactory<NetworkConnection> networkConnectionFactory = new FactoryInstanceFactory<>(new BeanDefinition<NetworkConnection>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkConnection.class), null, AppModule::provideNetworkConnection, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(networkConnectionFactory);

        // NamesFix has no dependencies and is created again for every TimezoneRepository.
        FactoryInstanceFactory<NamesFix> namesFixFactory = new FactoryInstanceFactory<>(new BeanDefinition<NamesFix>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NamesFix.class), null, AppModule::provideNamesFix, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(namesFixFactory);

        // UpdateMigrator, TimezoneImporter, PlaceInternetRepository, PlaceRepository and
        // CalendarLoader each request this type. Because it is a factory, every one of those
        // requests gets a distinct repository object.
        FactoryInstanceFactory<TimezoneRepository> timezoneRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezoneRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, AppModule::provideTimezoneRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timezoneRepositoryFactory);

        // Each service wraps the TimezoneApi singleton, and each PlaceInternetRepository builds a
        // service of its own.
        FactoryInstanceFactory<TimezoneApiService> timezoneApiServiceFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezoneApiService>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneApiService.class), null, AppModule::provideTimezoneApiService, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timezoneApiServiceFactory);

        // Each TimezoneImporter brings its own TimezoneRepository, separate from the one its
        // PlaceInternetRepository receives directly.
        FactoryInstanceFactory<TimezoneImporter> timezoneImporterFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezoneImporter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneImporter.class), null, AppModule::provideTimezoneImporter, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timezoneImporterFactory);

        // Each lookup creates a new interactor with new use cases and a new
        // PlaceInternetRepository. Both use cases still act on the PlacesRepository singleton.
        FactoryInstanceFactory<PlaceInternetInteractor> placeInternetInteractorFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceInternetInteractor>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInternetInteractor.class), null, AppModule::providePlaceInternetInteractor, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeInternetInteractorFactory);

        // This is a factory, so each construction repeats all four lookups made in
        // providePlaceInternetRepository.
        FactoryInstanceFactory<PlaceInternetRepository> placeInternetRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceInternetRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInternetRepository.class), null, AppModule::providePlaceInternetRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeInternetRepositoryFactory);

        // PlaceDataSource is a factory over the AppPreferences and PlaceDao singletons.
        // PlacesRepository, PlaceRepository, CalendarLoader, ExportSettingsRepository and
        // CalendarFileExporter each receive a new one.
        FactoryInstanceFactory<PlaceDataSource> placeDataSourceFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceDataSource>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, AppModule::providePlaceDataSource, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeDataSourceFactory);

        // The data source is built on every lookup, but the TimezoneApi and LanguageProvider it
        // captures are singletons.
        FactoryInstanceFactory<AddressesDataSource> addressesDataSourceFactory = new FactoryInstanceFactory<>(new BeanDefinition<AddressesDataSource>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AddressesDataSource.class), null, AppModule::provideAddressesDataSource, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(addressesDataSourceFactory);

        // TimezoneApiFactory.Companion.create() runs on the first lookup only. AddressesDataSource
        // and TimezoneApiService then share that cached client.
        SingleInstanceFactory<TimezoneApi> timezoneApiFactory = new SingleInstanceFactory<>(new BeanDefinition<TimezoneApi>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneApi.class), null, AppModule::provideTimezoneApi, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timezoneApiFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(timezoneApiFactory);
        }

        // SavePlaceUseCase and SetCurrentPlaceUseCase are new on each lookup, but both wrap the
        // single PlacesRepository. Separate use case objects still act on the same repository.
        FactoryInstanceFactory<SavePlaceUseCase> savePlaceUseCaseFactory = new FactoryInstanceFactory<>(new BeanDefinition<SavePlaceUseCase>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SavePlaceUseCase.class), null, AppModule::provideSavePlaceUseCase, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(savePlaceUseCaseFactory);

        FactoryInstanceFactory<SetCurrentPlaceUseCase> setCurrentPlaceUseCaseFactory = new FactoryInstanceFactory<>(new BeanDefinition<SetCurrentPlaceUseCase>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SetCurrentPlaceUseCase.class), null, AppModule::provideSetCurrentPlaceUseCase, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(setCurrentPlaceUseCaseFactory);

        // Each lookup builds a new view model, and every one of them sits over the one
        // PlaceInteractor singleton and the shared StringProvider.
        FactoryInstanceFactory<PlaceSelectionViewModel> placeSelectionViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceSelectionViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceSelectionViewModel.class), null, AppModule::providePlaceSelectionViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeSelectionViewModelFactory);

        // Keeps the PlaceRepository, SavePlaceUseCase and SetCurrentPlaceUseCase it is first built
        // with, although those are factories. PlacesViewModel asks for SetCurrentPlaceUseCase on
        // its own and gets a different instance, still over the same PlacesRepository.
        SingleInstanceFactory<PlaceInteractor> placeInteractorFactory = new SingleInstanceFactory<>(new BeanDefinition<PlaceInteractor>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, AppModule::providePlaceInteractor, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeInteractorFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(placeInteractorFactory);
        }

        // This is a factory, but its one consumer here is the PlaceInteractor singleton. The first
        // PlaceRepository built, together with its PlaceDataSource and TimezoneRepository, is
        // therefore kept for the lifetime of the Koin application.
        FactoryInstanceFactory<PlaceRepository> placeRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlaceRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceRepository.class), null, AppModule::providePlaceRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeRepositoryFactory);

        // The class name is fully qualified because the type is not imported. Each lookup makes a
        // view model over the PlaceInteractor, StringProvider and LocationProvider singletons.
        FactoryInstanceFactory<app.coordinates.PlaceCoordinatesViewModel> placeCoordinatesViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<app.coordinates.PlaceCoordinatesViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.coordinates.PlaceCoordinatesViewModel.class), null, AppModule::providePlaceCoordinatesViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placeCoordinatesViewModelFactory);

        // The first lookup also builds a CalendarLoader, which the manager keeps for its whole
        // life. Building that loader pulls in the Almanac singleton, a new CalendarXmlParser with
        // its own CaturmasyaSystemSelector, FestivalResolver, EventIdMapper and XmlDateParser, a new
        // PlaceDataSource and a new TimezoneRepository.
        SingleInstanceFactory<CalendarSyncManager> calendarSyncManagerFactory = new SingleInstanceFactory<>(new BeanDefinition<CalendarSyncManager>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarSyncManager.class), null, AppModule::provideCalendarSyncManager, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarSyncManagerFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(calendarSyncManagerFactory);
        }

        // The one consumer in this module is the CalendarSyncManager singleton, so one loader is
        // created for it. Any direct lookup of CalendarLoader builds a separate loader with its
        // own parser and repositories.
        FactoryInstanceFactory<CalendarLoader> calendarLoaderFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarLoader>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarLoader.class), null, AppModule::provideCalendarLoader, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarLoaderFactory);

        // Almanac.FACTORY.create() is called on the first lookup; later lookups return the cached
        // Almanac.
        SingleInstanceFactory<Almanac> almanacFactory = new SingleInstanceFactory<>(new BeanDefinition<Almanac>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Almanac.class), null, AppModule::provideAlmanac, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(almanacFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(almanacFactory);
        }

        // Each CalendarXmlParser gets a new XmlDateParser that wraps the CalendarUtils singleton.
        FactoryInstanceFactory<XmlDateParser> xmlDateParserFactory = new FactoryInstanceFactory<>(new BeanDefinition<XmlDateParser>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(XmlDateParser.class), null, AppModule::provideXmlDateParser, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(xmlDateParserFactory);

        // Each lookup assembles a parser from four fresh parts: a CaturmasyaSystemSelector, a
        // FestivalResolver, an EventIdMapper and an XmlDateParser.
        FactoryInstanceFactory<CalendarXmlParser> calendarXmlParserFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarXmlParser>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarXmlParser.class), null, AppModule::provideCalendarXmlParser, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarXmlParserFactory);

        // FestivalResolver takes no dependencies, and a new one is made for every parser.
        FactoryInstanceFactory<FestivalResolver> festivalResolverFactory = new FactoryInstanceFactory<>(new BeanDefinition<FestivalResolver>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FestivalResolver.class), null, AppModule::provideFestivalResolver, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(festivalResolverFactory);

        // Factory kind, so every CalendarXmlParser gets its own CaturmasyaSystemSelector over the shared
        // AppPreferences and Context.
        FactoryInstanceFactory<CaturmasyaSystemSelector> caturmasyaSystemSelectorFactory = new FactoryInstanceFactory<>(new BeanDefinition<CaturmasyaSystemSelector>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CaturmasyaSystemSelector.class), null, AppModule::provideCaturmasyaSystemSelector, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(caturmasyaSystemSelectorFactory);

        // Each lookup builds a view model together with a DescriptionRepository of its own.
        FactoryInstanceFactory<DescriptionViewModel> descriptionViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<DescriptionViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DescriptionViewModel.class), null, AppModule::provideDescriptionViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(descriptionViewModelFactory);

        // Factory over Context and the AppPreferences singleton; a new repository is built for
        // each DescriptionViewModel.
        FactoryInstanceFactory<DescriptionRepository> descriptionRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<DescriptionRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DescriptionRepository.class), null, AppModule::provideDescriptionRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(descriptionRepositoryFactory);

        // TimeService has no dependencies and is new on every lookup. AlarmRepository,
        // AlarmController and SearchViewModel each receive a separate instance.
        FactoryInstanceFactory<TimeService> timeServiceFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimeService>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimeService.class), null, AppModule::provideTimeService, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timeServiceFactory);

        // Each AlarmController gets a new AlarmRepository, TimeService and AlarmScheduler. The
        // Analytics it receives is the shared singleton.
        FactoryInstanceFactory<AlarmController> alarmControllerFactory = new FactoryInstanceFactory<>(new BeanDefinition<AlarmController>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlarmController.class), null, AppModule::provideAlarmController, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(alarmControllerFactory);

        // Each AlarmController gets a new AlarmRepository, and that repository gets its own
        // TimeService.
        FactoryInstanceFactory<AlarmRepository> alarmRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<AlarmRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlarmRepository.class), null, AppModule::provideAlarmRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(alarmRepositoryFactory);

        // Registered under AlarmScheduler while provideAlarmScheduler builds a
        // PendingIntentAlarmScheduler. A lookup by PendingIntentAlarmScheduler's own class
        // therefore finds no definition.
        FactoryInstanceFactory<AlarmScheduler> alarmSchedulerFactory = new FactoryInstanceFactory<>(new BeanDefinition<AlarmScheduler>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, AppModule::provideAlarmScheduler, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(alarmSchedulerFactory);

        // Registered under Analytics while the provider returns EventTracker.INSTANCE. The
        // object Koin hands out is therefore the same one code reaches through
        // EventTracker.INSTANCE without Koin.
        SingleInstanceFactory<Analytics> eventTrackerFactory = new SingleInstanceFactory<>(new BeanDefinition<Analytics>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Analytics.class), null, AppModule::provideEventTracker, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(eventTrackerFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(eventTrackerFactory);
        }

        // One lookup creates seven new objects: the view model, a SearchUseCase, a
        // SearchRepository, a CalendarRepository, a SearchItemMapper, a DateFormatter and a
        // TimeService.
        FactoryInstanceFactory<SearchViewModel> searchViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<SearchViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, AppModule::provideSearchViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(searchViewModelFactory);

        // Each mapper receives a fresh DateFormatter.
        FactoryInstanceFactory<SearchItemMapper> searchItemMapperFactory = new FactoryInstanceFactory<>(new BeanDefinition<SearchItemMapper>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchItemMapper.class), null, AppModule::provideSearchItemMapper, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(searchItemMapperFactory);

        // Each use case wraps a new SearchRepository.
        FactoryInstanceFactory<SearchUseCase> searchUseCaseFactory = new FactoryInstanceFactory<>(new BeanDefinition<SearchUseCase>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchUseCase.class), null, AppModule::provideSearchUseCase, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(searchUseCaseFactory);

        // The repository combines the CalendarUtils singleton with a new CalendarRepository.
        FactoryInstanceFactory<SearchRepository> searchRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<SearchRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchRepository.class), null, AppModule::provideSearchRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(searchRepositoryFactory);

        // A factory over the CalendarQueries and StringProvider singletons.
        FactoryInstanceFactory<CalendarRepository> calendarRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarRepository.class), null, AppModule::provideCalendarRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarRepositoryFactory);

        // One lookup builds a large graph. The ExportController path alone creates three
        // ExportSettingsRepository objects (its own, ExportRepository's and CalendarEventSync's)
        // and three CalendarProviders. IcsExporter adds a CalendarFileExporter, which brings a
        // fourth BreakfastScheduler and a fourth PlaceDataSource.
        FactoryInstanceFactory<IscExportViewModel> iscExportViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<IscExportViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IscExportViewModel.class), null, AppModule::provideIscExportViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(iscExportViewModelFactory);

        // Factory kind, unlike the other database accessors. AppDatabase.Companion.getInstance and
        // syncEventDao() run on every lookup, which means once for each BreakfastScheduler built.
        FactoryInstanceFactory<SyncEventDao> syncEventDaoFactory = new FactoryInstanceFactory<>(new BeanDefinition<SyncEventDao>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncEventDao.class), null, AppModule::provideSyncEventDao, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(syncEventDaoFactory);

        // Each controller gets one CalendarProvider and one ExportSettingsRepository directly,
        // plus an ExportRepository and a CalendarEventSync that each build their own pair of the
        // same types.
        FactoryInstanceFactory<ExportController> exportControllerFactory = new FactoryInstanceFactory<>(new BeanDefinition<ExportController>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExportController.class), null, AppModule::provideExportController, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(exportControllerFactory);

        // Each lookup builds a new BreakfastScheduler and PlaceDataSource, so separate settings
        // repositories never share those two objects.
        FactoryInstanceFactory<ExportSettingsRepository> exportSettingsRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<ExportSettingsRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExportSettingsRepository.class), null, AppModule::provideExportSettingsRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(exportSettingsRepositoryFactory);

        // A new scheduler on each lookup. Its SyncEventDao is also looked up again, while its
        // other five arguments are singletons.
        FactoryInstanceFactory<BreakfastScheduler> breakfastSchedulerFactory = new FactoryInstanceFactory<>(new BeanDefinition<BreakfastScheduler>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakfastScheduler.class), null, AppModule::provideBreakfastScheduler, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(breakfastSchedulerFactory);

        // Each lookup creates a new CalendarProvider around Context.
        FactoryInstanceFactory<CalendarProvider> calendarProviderFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarProvider.class), null, AppModule::provideCalendarProvider, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarProviderFactory);

        // Each lookup creates a new CalendarPermissions around Context; IscExportViewModel gets
        // its own.
        FactoryInstanceFactory<CalendarPermissions> calendarPermissionsFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarPermissions>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarPermissions.class), null, AppModule::provideCalendarPermissions, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarPermissionsFactory);

        // Each ExportRepository pairs a new ExportSettingsRepository with a new CalendarProvider.
        FactoryInstanceFactory<ExportRepository> exportRepositoryFactory = new FactoryInstanceFactory<>(new BeanDefinition<ExportRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExportRepository.class), null, AppModule::provideExportRepository, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(exportRepositoryFactory);

        // Like ExportRepository, each sync object gets its own CalendarProvider and
        // ExportSettingsRepository.
        FactoryInstanceFactory<CalendarEventSync> calendarEventSyncFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarEventSync>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarEventSync.class), null, AppModule::provideCalendarEventSync, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarEventSyncFactory);

        // One lookup creates a new BreakfastScheduler, CalendarFileName, IcsWriter and
        // PlaceDataSource, and calls ServiceLocator.INSTANCE.getProvider() once.
        FactoryInstanceFactory<CalendarFileExporter> calendarFileExporterFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarFileExporter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarFileExporter.class), null, AppModule::provideCalendarFileExporter, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarFileExporterFactory);

        // CalendarFileName has no dependencies, and each CalendarFileExporter receives its own.
        FactoryInstanceFactory<CalendarFileName> calendarFileNameFactory = new FactoryInstanceFactory<>(new BeanDefinition<CalendarFileName>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CalendarFileName.class), null, AppModule::provideCalendarFileName, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(calendarFileNameFactory);

        // Each IcsExporter wraps a new CalendarFileExporter, so every IcsExporter lookup also
        // triggers that exporter's lookups.
        FactoryInstanceFactory<IcsExporter> icsExporterFactory = new FactoryInstanceFactory<>(new BeanDefinition<IcsExporter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IcsExporter.class), null, AppModule::provideIcsExporter, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(icsExporterFactory);

        // IcsWriter has no dependencies and is created new for each CalendarFileExporter.
        FactoryInstanceFactory<IcsWriter> icsWriterFactory = new FactoryInstanceFactory<>(new BeanDefinition<IcsWriter>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IcsWriter.class), null, AppModule::provideIcsWriter, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(icsWriterFactory);

        // Singleton, so every AddressesDataSource shares this one LanguageProvider and the
        // AppPreferences and Context it captured.
        SingleInstanceFactory<LanguageProvider> languageProviderFactory = new SingleInstanceFactory<>(new BeanDefinition<LanguageProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageProvider.class), null, AppModule::provideLanguageProvider, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(languageProviderFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(languageProviderFactory);
        }

        // Each lookup builds a new resolver over the AppPreferences and StringProvider singletons.
        FactoryInstanceFactory<ThemeResolver> themeResolverFactory = new FactoryInstanceFactory<>(new BeanDefinition<ThemeResolver>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeResolver.class), null, AppModule::provideThemeResolver, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(themeResolverFactory);

        // Each view model receives the PlacesInteractor and PlaceInteractor singletons, a new
        // SetCurrentPlaceUseCase and the shared CoroutineScope.
        FactoryInstanceFactory<PlacesViewModel> placesViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<PlacesViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlacesViewModel.class), null, AppModule::providePlacesViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placesViewModelFactory);

        // PlacesInteractor, SavePlaceUseCase and SetCurrentPlaceUseCase all work through the one
        // PlacesRepository registered next.
        SingleInstanceFactory<PlacesInteractor> placesInteractorFactory = new SingleInstanceFactory<>(new BeanDefinition<PlacesInteractor>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlacesInteractor.class), null, AppModule::providePlacesInteractor, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placesInteractorFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(placesInteractorFactory);
        }

        // The first lookup builds a PlaceDataSource and a CalendarSyncer, and the syncer reaches
        // the CalendarSyncManager singleton. The repository keeps both objects from then on.
        SingleInstanceFactory<PlacesRepository> placesRepositoryFactory = new SingleInstanceFactory<>(new BeanDefinition<PlacesRepository>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlacesRepository.class), null, AppModule::providePlacesRepository, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(placesRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(placesRepositoryFactory);
        }

        // Singleton over Context, shared by every app.coordinates.PlaceCoordinatesViewModel.
        SingleInstanceFactory<LocationProvider> locationProviderFactory = new SingleInstanceFactory<>(new BeanDefinition<LocationProvider>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationProvider.class), null, AppModule::provideLocationProvider, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(locationProviderFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(locationProviderFactory);
        }

        // Each lookup makes a new view model over the PlaceInteractor singleton, with
        // UtcOffsetFormatter and ScreenNavigator resolved by type.
        FactoryInstanceFactory<TimezonesViewModel> timezonesViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezonesViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezonesViewModel.class), null, AppModule::provideTimezonesViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timezonesViewModelFactory);

        // Built the same way as TimezonesViewModel, from the same three lookups, so both view
        // models share the one PlaceInteractor.
        FactoryInstanceFactory<TimezoneOffsetsViewModel> timezoneOffsetsViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<TimezoneOffsetsViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimezoneOffsetsViewModel.class), null, AppModule::provideTimezoneOffsetsViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(timezoneOffsetsViewModelFactory);

        // The WidgetDaysLoader singleton keeps the DayListLoader it is first built with, together
        // with the shared Context, AppPreferences and StringProvider.
        SingleInstanceFactory<WidgetDaysLoader> widgetDaysLoaderFactory = new SingleInstanceFactory<>(new BeanDefinition<WidgetDaysLoader>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WidgetDaysLoader.class), null, AppModule::provideWidgetDaysLoader, singletonKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(widgetDaysLoaderFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(widgetDaysLoaderFactory);
        }

        // This is a factory, but its one consumer in this module is the WidgetDaysLoader
        // singleton.
        FactoryInstanceFactory<DayListLoader> dayListLoaderFactory = new FactoryInstanceFactory<>(new BeanDefinition<DayListLoader>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DayListLoader.class), null, AppModule::provideDayListLoader, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(dayListLoaderFactory);

        // Each DonationViewModel brings its own BillingManager.
        FactoryInstanceFactory<DonationViewModel> donationViewModelFactory = new FactoryInstanceFactory<>(new BeanDefinition<DonationViewModel>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DonationViewModel.class), null, AppModule::provideDonationViewModel, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(donationViewModelFactory);

        // Each BillingManager gets a new DonationIdsLoader but shares the ActivityProvider singleton.
        FactoryInstanceFactory<BillingManager> billingManagerFactory = new FactoryInstanceFactory<>(new BeanDefinition<BillingManager>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BillingManager.class), null, AppModule::provideBillingManager, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(billingManagerFactory);

        // DonationIdsLoader has no dependencies, and a new one is built for every BillingManager.
        FactoryInstanceFactory<DonationIdsLoader> donationIdsLoaderFactory = new FactoryInstanceFactory<>(new BeanDefinition<DonationIdsLoader>(registry.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DonationIdsLoader.class), null, AppModule::provideDonationIdsLoader, factoryKind, CollectionsKt.emptyList()));
        module.indexPrimaryType(donationIdsLoaderFactory);

        // A Kotlin lambda typed to return Unit must return Unit.INSTANCE when written in Java.
        return Unit.INSTANCE;
    }

    /**
     * Plain construction; it is the Singleton kind of this definition that makes the one
     * ActivityProviderImpl shared. Callers receive it typed as ActivityProvider.
     */
    private static final ActivityProvider provideActivityProvider(Scope scope, ParametersHolder parameters) {
        return new ActivityProviderImpl();
    }

    /**
     * Resolves Context by type with no qualifier or parameters, as every Context lookup in this
     * class does. None of the providers reads the ParametersHolder argument.
     */
    private static final StringProvider provideStringProvider(Scope scope, ParametersHolder parameters) {
        return new StringProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Runs once, because the AppPreferences definition is a singleton.
     */
    private static final AppPreferences provideAppPreferences(Scope scope, ParametersHolder parameters) {
        return new AppPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Uses ModuleExtKt.androidContext(scope), which returns the Android Context given to Koin at
     * startup and throws if none was given. The other providers call scope.get(Context) instead.
     */
    private static final Resources provideResources(Scope scope, ParametersHolder parameters) {
        return ModuleExtKt.androidContext(scope).getResources();
    }

    /**
     * SupervisorJob(null) has no parent, so this scope stands alone, and a failing child coroutine
     * does not cancel its siblings or the scope. No dispatcher is set, so coroutines launched here
     * without one run on Dispatchers.Default.
     */
    private static final CoroutineScope provideCoroutineScope(Scope scope, ParametersHolder parameters) {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    }

    /**
     * Nothing is created here. Whether two lookups receive the same ServiceProvider depends on
     * what ServiceLocator returns, not on Koin.
     */
    private static final ServiceProvider provideServiceProvider(Scope scope, ParametersHolder parameters) {
        return ServiceLocator.INSTANCE.getProvider();
    }

    /**
     * Runs once, because the TimeFormatter definition is a singleton.
     */
    private static final TimeFormatter provideTimeFormatter(Scope scope, ParametersHolder parameters) {
        return new TimeFormatter((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Both arguments are singletons, so the formatter built here holds the app-wide TimeFormatter.
     */
    private static final BreakfastFormatter provideBreakfastFormatter(Scope scope, ParametersHolder parameters) {
        return new BreakfastFormatter((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (TimeFormatter) scope.get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null));
    }

    /**
     * Arguments resolve left to right. If any lookup throws, no CalendarViewModel is built and
     * Koin's exception reaches the caller.
     */
    private static final CalendarViewModel provideCalendarViewModel(Scope scope, ParametersHolder parameters) {
        return new CalendarViewModel((ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (AutoStartRepository) scope.get(Reflection.getOrCreateKotlinClass(AutoStartRepository.class), null, null), (CalendarInteractor) scope.get(Reflection.getOrCreateKotlinClass(CalendarInteractor.class), null, null), (DateFormatter) scope.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    /**
     * Builds a new DateFormatter around the Context that Koin resolves by type.
     */
    private static final DateFormatter provideDateFormatter(Scope scope, ParametersHolder parameters) {
        return new DateFormatter((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * The only argument is the cached CalendarDataRepository.
     */
    private static final CalendarInteractor provideCalendarInteractor(Scope scope, ParametersHolder parameters) {
        return new CalendarInteractor((CalendarDataRepository) scope.get(Reflection.getOrCreateKotlinClass(CalendarDataRepository.class), null, null));
    }

    /**
     * Called once, because the definition is a singleton. The CalendarSyncManager lookup here is
     * what first builds that manager if nothing has asked for it before.
     */
    private static final CalendarDataRepository provideCalendarDataRepository(Scope scope, ParametersHolder parameters) {
        return new CalendarDataRepository((CalendarMonthDataSource) scope.get(Reflection.getOrCreateKotlinClass(CalendarMonthDataSource.class), null, null), (CalendarDayMapper) scope.get(Reflection.getOrCreateKotlinClass(CalendarDayMapper.class), null, null), (CalendarSyncManager) scope.get(Reflection.getOrCreateKotlinClass(CalendarSyncManager.class), null, null));
    }

    /**
     * Both arguments are singletons, so a new CalendarSyncer differs from earlier ones only as an
     * object.
     */
    private static final CalendarSyncer provideCalendarSyncer(Scope scope, ParametersHolder parameters) {
        return new CalendarSyncer((CalendarDao) scope.get(Reflection.getOrCreateKotlinClass(CalendarDao.class), null, null), (CalendarSyncManager) scope.get(Reflection.getOrCreateKotlinClass(CalendarSyncManager.class), null, null));
    }

    /**
     * Combines the CalendarDao and CalendarUtils singletons.
     */
    private static final CalendarMonthDataSource provideCalendarMonthDataSource(Scope scope, ParametersHolder parameters) {
        return new CalendarMonthDataSource((CalendarDao) scope.get(Reflection.getOrCreateKotlinClass(CalendarDao.class), null, null), (CalendarUtils) scope.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null));
    }

    /**
     * Combines the AppPreferences and StringProvider singletons.
     */
    private static final WeekStartResolver provideWeekStartResolver(Scope scope, ParametersHolder parameters) {
        return new WeekStartResolver((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    /**
     * Takes the same two singletons as the month data source.
     */
    private static final CalendarDayMapper provideCalendarDayMapper(Scope scope, ParametersHolder parameters) {
        return new CalendarDayMapper((CalendarDao) scope.get(Reflection.getOrCreateKotlinClass(CalendarDao.class), null, null), (CalendarUtils) scope.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null));
    }

    /**
     * CalendarUtils has no dependencies and is built once.
     */
    private static final CalendarUtils provideCalendarUtils(Scope scope, ParametersHolder parameters) {
        return new CalendarUtils();
    }

    /**
     * Calls AppDatabase.Companion.getInstance with the Koin Context and takes its calendarDao().
     * This runs once, because the definition is a singleton.
     */
    private static final CalendarDao provideCalendarDao(Scope scope, ParametersHolder parameters) {
        return AppDatabase.Companion.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).calendarDao();
    }

    /**
     * Same database access as provideCalendarDao, but returning placeDao().
     */
    private static final PlaceDao providePlaceDao(Scope scope, ParametersHolder parameters) {
        return AppDatabase.Companion.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).placeDao();
    }

    /**
     * Same database access as provideCalendarDao, but returning timezoneDao().
     */
    private static final TimezoneDao provideTimezoneDao(Scope scope, ParametersHolder parameters) {
        return AppDatabase.Companion.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).timezoneDao();
    }

    /**
     * Same database access as provideCalendarDao, but returning calendarQueries().
     */
    private static final CalendarQueries provideCalendarQueries(Scope scope, ParametersHolder parameters) {
        return AppDatabase.Companion.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).calendarQueries();
    }

    /**
     * EventIdMapper has no dependencies.
     */
    private static final EventIdMapper provideEventIdMapper(Scope scope, ParametersHolder parameters) {
        return new EventIdMapper();
    }

    /**
     * Reads cicerone at lookup time, after static initialization has assigned it.
     */
    private static final NavigatorHolder provideNavigatorHolder(Scope scope, ParametersHolder parameters) {
        return cicerone.getNavigatorHolder();
    }

    /**
     * Returns the ScreenNavigator passed to Cicerone.create, typed as Router; like the holder, it
     * is read when Koin calls this method.
     */
    private static final Router provideRouter(Scope scope, ParametersHolder parameters) {
        return cicerone.getRouter();
    }

    /**
     * PlacesInteractor and Router are singletons; UpdateMigrator and AlarmController are built
     * fresh for this view model.
     */
    private static final MainViewModel provideMainViewModel(Scope scope, ParametersHolder parameters) {
        return new MainViewModel((Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null), (PlacesInteractor) scope.get(Reflection.getOrCreateKotlinClass(PlacesInteractor.class), null, null), (UpdateMigrator) scope.get(Reflection.getOrCreateKotlinClass(UpdateMigrator.class), null, null), (AlarmController) scope.get(Reflection.getOrCreateKotlinClass(AlarmController.class), null, null));
    }

    /**
     * The AlarmController obtained here is a separate object from the one MainViewModel receives
     * directly.
     */
    private static final UpdateMigrator provideUpdateMigrator(Scope scope, ParametersHolder parameters) {
        return new UpdateMigrator((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (AlarmController) scope.get(Reflection.getOrCreateKotlinClass(AlarmController.class), null, null), (TimezoneRepository) scope.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null), (CalendarSyncer) scope.get(Reflection.getOrCreateKotlinClass(CalendarSyncer.class), null, null));
    }

    /**
     * Runs once, because the AutoStartHelper definition is a singleton.
     */
    private static final AutoStartHelper provideAutoStartHelper(Scope scope, ParametersHolder parameters) {
        return new AutoStartHelper((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }

    /**
     * All three arguments come from lookups by type; the interactor and NetworkConnection are new
     * for each view model.
     */
    private static final PlaceInternetViewModel providePlaceInternetViewModel(Scope scope, ParametersHolder parameters) {
        return new PlaceInternetViewModel((PlaceInternetInteractor) scope.get(Reflection.getOrCreateKotlinClass(PlaceInternetInteractor.class), null, null), (NetworkConnection) scope.get(Reflection.getOrCreateKotlinClass(NetworkConnection.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    /**
     * Builds a new NetworkConnection around Context.
     */
    private static final NetworkConnection provideNetworkConnection(Scope scope, ParametersHolder parameters) {
        return new NetworkConnection((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * NamesFix has no dependencies.
     */
    private static final NamesFix provideNamesFix(Scope scope, ParametersHolder parameters) {
        return new NamesFix();
    }

    /**
     * Five dependencies. Of these, Resources and NamesFix are new for each repository, while
     * AppPreferences, TimezoneDao and Analytics are shared singletons.
     */
    private static final TimezoneRepository provideTimezoneRepository(Scope scope, ParametersHolder parameters) {
        return new TimezoneRepository((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (TimezoneDao) scope.get(Reflection.getOrCreateKotlinClass(TimezoneDao.class), null, null), (Resources) scope.get(Reflection.getOrCreateKotlinClass(Resources.class), null, null), (NamesFix) scope.get(Reflection.getOrCreateKotlinClass(NamesFix.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }

    /**
     * The service wraps the TimezoneApi client created by TimezoneApiFactory.
     */
    private static final TimezoneApiService provideTimezoneApiService(Scope scope, ParametersHolder parameters) {
        return new TimezoneApiService((TimezoneApi) scope.get(Reflection.getOrCreateKotlinClass(TimezoneApi.class), null, null));
    }

    /**
     * Receives a new TimezoneRepository, distinct from any other repository in the graph.
     */
    private static final TimezoneImporter provideTimezoneImporter(Scope scope, ParametersHolder parameters) {
        return new TimezoneImporter((TimezoneRepository) scope.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null));
    }

    /**
     * Each of the two use case lookups builds a new object, but both wrap the PlacesRepository
     * singleton.
     */
    private static final PlaceInternetInteractor providePlaceInternetInteractor(Scope scope, ParametersHolder parameters) {
        return new PlaceInternetInteractor((SavePlaceUseCase) scope.get(Reflection.getOrCreateKotlinClass(SavePlaceUseCase.class), null, null), (SetCurrentPlaceUseCase) scope.get(Reflection.getOrCreateKotlinClass(SetCurrentPlaceUseCase.class), null, null), (PlaceInternetRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaceInternetRepository.class), null, null));
    }

    /**
     * Four lookups. AddressesDataSource and TimezoneApiService both lead to the TimezoneApi
     * singleton. The TimezoneRepository passed directly and the one inside TimezoneImporter are
     * two distinct objects, each with its own Resources and NamesFix.
     */
    private static final PlaceInternetRepository providePlaceInternetRepository(Scope scope, ParametersHolder parameters) {
        return new PlaceInternetRepository((AddressesDataSource) scope.get(Reflection.getOrCreateKotlinClass(AddressesDataSource.class), null, null), (TimezoneApiService) scope.get(Reflection.getOrCreateKotlinClass(TimezoneApiService.class), null, null), (TimezoneRepository) scope.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null), (TimezoneImporter) scope.get(Reflection.getOrCreateKotlinClass(TimezoneImporter.class), null, null));
    }

    /**
     * Builds a PlaceDataSource over the AppPreferences and PlaceDao singletons.
     */
    private static final PlaceDataSource providePlaceDataSource(Scope scope, ParametersHolder parameters) {
        return new PlaceDataSource((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (PlaceDao) scope.get(Reflection.getOrCreateKotlinClass(PlaceDao.class), null, null));
    }

    /**
     * Both arguments are singletons, so every AddressesDataSource shares one API client and one
     * LanguageProvider.
     */
    private static final AddressesDataSource provideAddressesDataSource(Scope scope, ParametersHolder parameters) {
        return new AddressesDataSource((TimezoneApi) scope.get(Reflection.getOrCreateKotlinClass(TimezoneApi.class), null, null), (LanguageProvider) scope.get(Reflection.getOrCreateKotlinClass(LanguageProvider.class), null, null));
    }

    /**
     * TimezoneApiFactory.Companion.create() is called only on the first lookup; the singleton
     * definition caches its result.
     */
    private static final TimezoneApi provideTimezoneApi(Scope scope, ParametersHolder parameters) {
        return TimezoneApiFactory.Companion.create();
    }

    /**
     * Wraps the PlacesRepository singleton, which is built on first use if needed.
     */
    private static final SavePlaceUseCase provideSavePlaceUseCase(Scope scope, ParametersHolder parameters) {
        return new SavePlaceUseCase((PlacesRepository) scope.get(Reflection.getOrCreateKotlinClass(PlacesRepository.class), null, null));
    }

    /**
     * Wraps the same PlacesRepository singleton as SavePlaceUseCase.
     */
    private static final SetCurrentPlaceUseCase provideSetCurrentPlaceUseCase(Scope scope, ParametersHolder parameters) {
        return new SetCurrentPlaceUseCase((PlacesRepository) scope.get(Reflection.getOrCreateKotlinClass(PlacesRepository.class), null, null));
    }

    /**
     * Receives the PlaceInteractor and StringProvider singletons, with UtcOffsetFormatter and
     * ScreenNavigator resolved by type.
     */
    private static final PlaceSelectionViewModel providePlaceSelectionViewModel(Scope scope, ParametersHolder parameters) {
        return new PlaceSelectionViewModel((PlaceInteractor) scope.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null), (UtcOffsetFormatter) scope.get(Reflection.getOrCreateKotlinClass(UtcOffsetFormatter.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    /**
     * Runs once. The PlaceRepository it receives brings its own PlaceDataSource and
     * TimezoneRepository, and both use cases wrap the PlacesRepository singleton.
     */
    private static final PlaceInteractor providePlaceInteractor(Scope scope, ParametersHolder parameters) {
        return new PlaceInteractor((PlaceRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaceRepository.class), null, null), (SavePlaceUseCase) scope.get(Reflection.getOrCreateKotlinClass(SavePlaceUseCase.class), null, null), (SetCurrentPlaceUseCase) scope.get(Reflection.getOrCreateKotlinClass(SetCurrentPlaceUseCase.class), null, null));
    }

    /**
     * Each call makes a new PlaceDataSource and a new TimezoneRepository.
     */
    private static final PlaceRepository providePlaceRepository(Scope scope, ParametersHolder parameters) {
        return new PlaceRepository((PlaceDataSource) scope.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null), (TimezoneRepository) scope.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null));
    }

    /**
     * All three arguments are singletons, so every coordinates view model shares the same
     * interactor, strings and location source.
     */
    private static final app.coordinates.PlaceCoordinatesViewModel providePlaceCoordinatesViewModel(Scope scope, ParametersHolder parameters) {
        return new app.coordinates.PlaceCoordinatesViewModel((PlaceInteractor) scope.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null), (LocationProvider) scope.get(Reflection.getOrCreateKotlinClass(LocationProvider.class), null, null));
    }

    /**
     * Because it receives the shared CoroutineScope, the manager's coroutines run under the same
     * SupervisorJob as those of CalendarViewModel and PlacesViewModel.
     */
    private static final CalendarSyncManager provideCalendarSyncManager(Scope scope, ParametersHolder parameters) {
        return new CalendarSyncManager((CalendarDao) scope.get(Reflection.getOrCreateKotlinClass(CalendarDao.class), null, null), (CalendarLoader) scope.get(Reflection.getOrCreateKotlinClass(CalendarLoader.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    /**
     * Each call makes its own PlaceDataSource and TimezoneRepository, separate from those that
     * PlacesRepository or PlaceInteractor hold.
     */
    private static final CalendarLoader provideCalendarLoader(Scope scope, ParametersHolder parameters) {
        return new CalendarLoader((Almanac) scope.get(Reflection.getOrCreateKotlinClass(Almanac.class), null, null), (CalendarXmlParser) scope.get(Reflection.getOrCreateKotlinClass(CalendarXmlParser.class), null, null), (PlaceDataSource) scope.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null), (TimezoneRepository) scope.get(Reflection.getOrCreateKotlinClass(TimezoneRepository.class), null, null));
    }

    /**
     * Calls Almanac.FACTORY.create() on the first lookup.
     */
    private static final Almanac provideAlmanac(Scope scope, ParametersHolder parameters) {
        return Almanac.FACTORY.create();
    }

    /**
     * Wraps the CalendarUtils singleton.
     */
    private static final XmlDateParser provideXmlDateParser(Scope scope, ParametersHolder parameters) {
        return new XmlDateParser((CalendarUtils) scope.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null));
    }

    /**
     * Arguments are resolved in constructor order. Each is a factory, so no two parsers share any
     * of these parts.
     */
    private static final CalendarXmlParser provideCalendarXmlParser(Scope scope, ParametersHolder parameters) {
        return new CalendarXmlParser((CaturmasyaSystemSelector) scope.get(Reflection.getOrCreateKotlinClass(CaturmasyaSystemSelector.class), null, null), (FestivalResolver) scope.get(Reflection.getOrCreateKotlinClass(FestivalResolver.class), null, null), (EventIdMapper) scope.get(Reflection.getOrCreateKotlinClass(EventIdMapper.class), null, null), (XmlDateParser) scope.get(Reflection.getOrCreateKotlinClass(XmlDateParser.class), null, null));
    }

    /**
     * FestivalResolver has no dependencies.
     */
    private static final FestivalResolver provideFestivalResolver(Scope scope, ParametersHolder parameters) {
        return new FestivalResolver();
    }

    /**
     * Combines the AppPreferences singleton with the Context resolved by type.
     */
    private static final CaturmasyaSystemSelector provideCaturmasyaSystemSelector(Scope scope, ParametersHolder parameters) {
        return new CaturmasyaSystemSelector((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Each view model receives a new DescriptionRepository.
     */
    private static final DescriptionViewModel provideDescriptionViewModel(Scope scope, ParametersHolder parameters) {
        return new DescriptionViewModel((DescriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(DescriptionRepository.class), null, null));
    }

    /**
     * Combines Context with the AppPreferences singleton.
     */
    private static final DescriptionRepository provideDescriptionRepository(Scope scope, ParametersHolder parameters) {
        return new DescriptionRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }

    /**
     * TimeService has no dependencies.
     */
    private static final TimeService provideTimeService(Scope scope, ParametersHolder parameters) {
        return new TimeService();
    }

    /**
     * Analytics is the shared EventTracker.INSTANCE. AlarmRepository, TimeService and
     * AlarmScheduler are new, and AlarmRepository brings a second TimeService of its own, so one
     * controller holds two TimeService objects.
     */
    private static final AlarmController provideAlarmController(Scope scope, ParametersHolder parameters) {
        return new AlarmController((AlarmRepository) scope.get(Reflection.getOrCreateKotlinClass(AlarmRepository.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (TimeService) scope.get(Reflection.getOrCreateKotlinClass(TimeService.class), null, null), (AlarmScheduler) scope.get(Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, null));
    }

    /**
     * The TimeService here is separate from the one the owning AlarmController receives.
     */
    private static final AlarmRepository provideAlarmRepository(Scope scope, ParametersHolder parameters) {
        return new AlarmRepository((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (TimeService) scope.get(Reflection.getOrCreateKotlinClass(TimeService.class), null, null));
    }

    /**
     * Returns the concrete PendingIntentAlarmScheduler built over Context; callers see only the
     * AlarmScheduler type.
     */
    private static final AlarmScheduler provideAlarmScheduler(Scope scope, ParametersHolder parameters) {
        return new PendingIntentAlarmScheduler((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Nothing is constructed here. The object already exists in EventTracker, and the singleton
     * definition only caches this reference.
     */
    private static final Analytics provideEventTracker(Scope scope, ParametersHolder parameters) {
        return EventTracker.INSTANCE;
    }

    /**
     * SearchUseCase, TimeService and SearchItemMapper are new for each view model; ScreenNavigator
     * is resolved by type.
     */
    private static final SearchViewModel provideSearchViewModel(Scope scope, ParametersHolder parameters) {
        return new SearchViewModel((SearchUseCase) scope.get(Reflection.getOrCreateKotlinClass(SearchUseCase.class), null, null), (TimeService) scope.get(Reflection.getOrCreateKotlinClass(TimeService.class), null, null), (SearchItemMapper) scope.get(Reflection.getOrCreateKotlinClass(SearchItemMapper.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    /**
     * Wraps a new DateFormatter.
     */
    private static final SearchItemMapper provideSearchItemMapper(Scope scope, ParametersHolder parameters) {
        return new SearchItemMapper((DateFormatter) scope.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null));
    }

    /**
     * Wraps a new SearchRepository.
     */
    private static final SearchUseCase provideSearchUseCase(Scope scope, ParametersHolder parameters) {
        return new SearchUseCase((SearchRepository) scope.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null));
    }

    /**
     * Combines the CalendarUtils singleton with a new CalendarRepository.
     */
    private static final SearchRepository provideSearchRepository(Scope scope, ParametersHolder parameters) {
        return new SearchRepository((CalendarUtils) scope.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null), (CalendarRepository) scope.get(Reflection.getOrCreateKotlinClass(CalendarRepository.class), null, null));
    }

    /**
     * Combines the CalendarQueries and StringProvider singletons.
     */
    private static final CalendarRepository provideCalendarRepository(Scope scope, ParametersHolder parameters) {
        return new CalendarRepository((CalendarQueries) scope.get(Reflection.getOrCreateKotlinClass(CalendarQueries.class), null, null), (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    /**
     * Permissions, controller and exporter are all new. This single call creates the four
     * BreakfastSchedulers counted where this view model is registered.
     */
    private static final IscExportViewModel provideIscExportViewModel(Scope scope, ParametersHolder parameters) {
        return new IscExportViewModel((CalendarPermissions) scope.get(Reflection.getOrCreateKotlinClass(CalendarPermissions.class), null, null), (ExportController) scope.get(Reflection.getOrCreateKotlinClass(ExportController.class), null, null), (IcsExporter) scope.get(Reflection.getOrCreateKotlinClass(IcsExporter.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    /**
     * Uses the same Context lookup and database access as the other DAO providers, but returns
     * syncEventDao().
     */
    private static final SyncEventDao provideSyncEventDao(Scope scope, ParametersHolder parameters) {
        return AppDatabase.Companion.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).syncEventDao();
    }

    /**
     * Each of the three settings repositories reached from here builds its own BreakfastScheduler
     * and PlaceDataSource.
     */
    private static final ExportController provideExportController(Scope scope, ParametersHolder parameters) {
        return new ExportController((CalendarProvider) scope.get(Reflection.getOrCreateKotlinClass(CalendarProvider.class), null, null), (ExportSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportSettingsRepository.class), null, null), (ExportRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null), (CalendarEventSync) scope.get(Reflection.getOrCreateKotlinClass(CalendarEventSync.class), null, null));
    }

    /**
     * Creates a new BreakfastScheduler and PlaceDataSource on every call, so the three settings
     * repositories inside one ExportController hold three of each.
     */
    private static final ExportSettingsRepository provideExportSettingsRepository(Scope scope, ParametersHolder parameters) {
        return new ExportSettingsRepository((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (BreakfastScheduler) scope.get(Reflection.getOrCreateKotlinClass(BreakfastScheduler.class), null, null), (PlaceDataSource) scope.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null));
    }

    /**
     * Six lookups. SyncEventDao is the only one rebuilt, because CalendarUtils, CalendarQueries,
     * BreakfastFormatter, StringProvider and AppPreferences are singletons.
     */
    private static final BreakfastScheduler provideBreakfastScheduler(Scope scope, ParametersHolder parameters) {
        return new BreakfastScheduler((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (CalendarUtils) scope.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null), (CalendarQueries) scope.get(Reflection.getOrCreateKotlinClass(CalendarQueries.class), null, null), (SyncEventDao) scope.get(Reflection.getOrCreateKotlinClass(SyncEventDao.class), null, null), (BreakfastFormatter) scope.get(Reflection.getOrCreateKotlinClass(BreakfastFormatter.class), null, null), (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    /**
     * Builds a new CalendarProvider around Context.
     */
    private static final CalendarProvider provideCalendarProvider(Scope scope, ParametersHolder parameters) {
        return new CalendarProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Builds a new CalendarPermissions around Context.
     */
    private static final CalendarPermissions provideCalendarPermissions(Scope scope, ParametersHolder parameters) {
        return new CalendarPermissions((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Each call builds a new ExportSettingsRepository, which brings its own scheduler and place
     * source, and a new CalendarProvider.
     */
    private static final ExportRepository provideExportRepository(Scope scope, ParametersHolder parameters) {
        return new ExportRepository((ExportSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportSettingsRepository.class), null, null), (CalendarProvider) scope.get(Reflection.getOrCreateKotlinClass(CalendarProvider.class), null, null));
    }

    /**
     * Like ExportRepository, each call builds its own settings repository and CalendarProvider.
     */
    private static final CalendarEventSync provideCalendarEventSync(Scope scope, ParametersHolder parameters) {
        return new CalendarEventSync((CalendarProvider) scope.get(Reflection.getOrCreateKotlinClass(CalendarProvider.class), null, null), (ExportSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportSettingsRepository.class), null, null));
    }

    /**
     * Of its six arguments, Context is whatever Koin holds for that type and ServiceProvider comes
     * from ServiceLocator. The scheduler, file name, writer and place source are new for each
     * exporter.
     */
    private static final CalendarFileExporter provideCalendarFileExporter(Scope scope, ParametersHolder parameters) {
        return new CalendarFileExporter((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (BreakfastScheduler) scope.get(Reflection.getOrCreateKotlinClass(BreakfastScheduler.class), null, null), (ServiceProvider) scope.get(Reflection.getOrCreateKotlinClass(ServiceProvider.class), null, null), (CalendarFileName) scope.get(Reflection.getOrCreateKotlinClass(CalendarFileName.class), null, null), (IcsWriter) scope.get(Reflection.getOrCreateKotlinClass(IcsWriter.class), null, null), (PlaceDataSource) scope.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null));
    }

    /**
     * CalendarFileName has no dependencies.
     */
    private static final CalendarFileName provideCalendarFileName(Scope scope, ParametersHolder parameters) {
        return new CalendarFileName();
    }

    /**
     * Each IcsExporter receives a new CalendarFileExporter.
     */
    private static final IcsExporter provideIcsExporter(Scope scope, ParametersHolder parameters) {
        return new IcsExporter((CalendarFileExporter) scope.get(Reflection.getOrCreateKotlinClass(CalendarFileExporter.class), null, null));
    }

    /**
     * IcsWriter has no dependencies.
     */
    private static final IcsWriter provideIcsWriter(Scope scope, ParametersHolder parameters) {
        return new IcsWriter();
    }

    /**
     * Runs once, so the LanguageProvider keeps the first AppPreferences and Context it receives.
     */
    private static final LanguageProvider provideLanguageProvider(Scope scope, ParametersHolder parameters) {
        return new LanguageProvider((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Combines the AppPreferences and StringProvider singletons.
     */
    private static final ThemeResolver provideThemeResolver(Scope scope, ParametersHolder parameters) {
        return new ThemeResolver((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    /**
     * Five lookups; only the SetCurrentPlaceUseCase is new, and it wraps the same PlacesRepository
     * the two interactors use.
     */
    private static final PlacesViewModel providePlacesViewModel(Scope scope, ParametersHolder parameters) {
        return new PlacesViewModel((PlacesInteractor) scope.get(Reflection.getOrCreateKotlinClass(PlacesInteractor.class), null, null), (PlaceInteractor) scope.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (SetCurrentPlaceUseCase) scope.get(Reflection.getOrCreateKotlinClass(SetCurrentPlaceUseCase.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    /**
     * Runs once and wraps the PlacesRepository singleton, creating that repository if nothing has
     * asked for it yet.
     */
    private static final PlacesInteractor providePlacesInteractor(Scope scope, ParametersHolder parameters) {
        return new PlacesInteractor((PlacesRepository) scope.get(Reflection.getOrCreateKotlinClass(PlacesRepository.class), null, null));
    }

    /**
     * Runs once. The PlaceDataSource and CalendarSyncer created here are kept for as long as this
     * singleton lives.
     */
    private static final PlacesRepository providePlacesRepository(Scope scope, ParametersHolder parameters) {
        return new PlacesRepository((PlaceDataSource) scope.get(Reflection.getOrCreateKotlinClass(PlaceDataSource.class), null, null), (CalendarSyncer) scope.get(Reflection.getOrCreateKotlinClass(CalendarSyncer.class), null, null));
    }

    /**
     * Runs once, so one LocationProvider over Context serves every coordinates view model.
     */
    private static final LocationProvider provideLocationProvider(Scope scope, ParametersHolder parameters) {
        return new LocationProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /**
     * Receives the PlaceInteractor singleton, with UtcOffsetFormatter and ScreenNavigator resolved
     * by type.
     */
    private static final TimezonesViewModel provideTimezonesViewModel(Scope scope, ParametersHolder parameters) {
        return new TimezonesViewModel((PlaceInteractor) scope.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (UtcOffsetFormatter) scope.get(Reflection.getOrCreateKotlinClass(UtcOffsetFormatter.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    /**
     * Uses the same three lookups as provideTimezonesViewModel.
     */
    private static final TimezoneOffsetsViewModel provideTimezoneOffsetsViewModel(Scope scope, ParametersHolder parameters) {
        return new TimezoneOffsetsViewModel((PlaceInteractor) scope.get(Reflection.getOrCreateKotlinClass(PlaceInteractor.class), null, null), (UtcOffsetFormatter) scope.get(Reflection.getOrCreateKotlinClass(UtcOffsetFormatter.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null));
    }

    /**
     * Runs once; the DayListLoader looked up here is the only one WidgetDaysLoader ever holds.
     */
    private static final WidgetDaysLoader provideWidgetDaysLoader(Scope scope, ParametersHolder parameters) {
        return new WidgetDaysLoader((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (DayListLoader) scope.get(Reflection.getOrCreateKotlinClass(DayListLoader.class), null, null), (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    /**
     * All three arguments are singletons.
     */
    private static final DayListLoader provideDayListLoader(Scope scope, ParametersHolder parameters) {
        return new DayListLoader((CalendarQueries) scope.get(Reflection.getOrCreateKotlinClass(CalendarQueries.class), null, null), (CalendarUtils) scope.get(Reflection.getOrCreateKotlinClass(CalendarUtils.class), null, null), (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null));
    }

    /**
     * Each view model receives a new BillingManager.
     */
    private static final DonationViewModel provideDonationViewModel(Scope scope, ParametersHolder parameters) {
        return new DonationViewModel((BillingManager) scope.get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null));
    }

    private static final BillingManager provideBillingManager(Scope scope, ParametersHolder parameters) {
        // The ActivityProvider argument is the single ActivityProviderImpl, so every BillingManager
        // talks through that one client.
        return new BillingManager((ActivityProvider) scope.get(Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, null), (DonationIdsLoader) scope.get(Reflection.getOrCreateKotlinClass(DonationIdsLoader.class), null, null));
    }

    /**
     * DonationIdsLoader has no dependencies.
     */
    private static final DonationIdsLoader provideDonationIdsLoader(Scope scope, ParametersHolder parameters) {
        return new DonationIdsLoader();
    }
}
