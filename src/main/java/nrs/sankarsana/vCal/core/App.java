/*
 * Application entry point that stores the application context statically, then starts Koin with
 * the app and common modules and a Logcat logger. After Koin starts, it initialises analytics and
 * passes a LocaleProvider resolved from Koin to LocaleManager. Finally it creates the notification
 * channel. Companion.getContext throws until onCreate has stored the context.
 */
package nrs.sankarsana.vCal.core;

import android.app.Application;
import android.content.Context;

import app.alarm.NotificationBuilder;

import app.di.AppModule;
import di.CommonModule;

import app.ui.LogcatLogger;

import analytics.AnalyticsSetup;

import localization.LocaleManager;
import localization.LocaleProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;

public final class App extends Application {
    public static final Companion companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Backing field for the Companion context property; it stays null until onCreate sets it.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the later startup steps can read the context through Companion.
        companion.setContext(getApplicationContext());
        setupStartup();
        DefaultContextExtKt.startKoin(koinApplication -> configureKoin(this, koinApplication));
        AnalyticsSetup.INSTANCE.init(this);
        setupTracking();
        // Needs startKoin to have run above; the provider is resolved with no qualifier and no
        // parameters.
        LocaleManager.init(this, (LocaleProvider) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(LocaleProvider.class), null, null));
        NotificationBuilder.Companion.createChannel(getApplicationContext());
    }

    // Currently does nothing.
    private final void setupStartup() {
    }

    // Currently does nothing.
    private final void setupTracking() {
    }

    /**
     * This passes the app to KoinExtKt.androidContext before loading the modules, then installs the Logcat logger.
     * It always returns Unit.
     */
    private static final Unit configureKoin(App app, KoinApplication koinApplication) {
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        KoinExtKt.androidContext(koinApplication, app);
        // Both modules are registered in a single call, after the Android context has been bound.
        koinApplication.modules(CollectionsKt.listOf(new Module[]{AppModule.getAppModule(), CommonModule.getCommonModule()}));
        koinApplication.logger(new LogcatLogger());
        return Unit.INSTANCE;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Context getContext() {
            Context context = App.context;
            if (context != null) {
                return context;
            }
            // Reached only when getContext is called before onCreate; the throw means the
            // following return null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }

        public final void setContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            App.context = context;
        }
    }
}
