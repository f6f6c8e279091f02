package nrs.sankarsana.vCal.core;

import android.app.Application;
import android.content.Context;

import app.alarm.NotificationBuilder;

import app.di.AppModule;
import di.CommonModule;

import app.ui2.LogcatLogger;

import analytics.AnalyticsSetup;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.arrays.s_2;

import k8.f_2;

import ke.b_2;

public final class App extends Application {
    public static final Companion companion = new Companion(null);
    public static final int defaultLimit = 8;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs first so every later step can call Companion.getContext() without hitting the
        // uninitialized-property exception.
        companion.setContext(getApplicationContext());
        f_2.q(getApplicationContext());
        setupStartup();
        me.a_2.a(koinApplication -> configureKoin(this, (b_2) koinApplication));
        AnalyticsSetup.INSTANCE.init(this);
        setupTracking();
        ea.b_2.f.b(this, (fa.a_2)fe.a_2.a(this).c(Reflection.getOrCreateKotlinClass(zc.f_2.class), null, null));
        NotificationBuilder.Companion.createChannel(getApplicationContext());
    }

    // Currently does nothing.
    private final void setupStartup() {
    }

    // Currently does nothing.
    private final void setupTracking() {
    }

    /**
     * This passes the app to ge.a_2.a before loading the modules, then installs the Logcat logger.
     * It always returns Unit.
     */
    private static final Unit configureKoin(App app, b_2 koinApplication) {
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        ge.a_2.a(koinApplication, app);
        // The module list keeps this order, with the app module first and the common module
        // second.
        koinApplication.f(s_2.o(new re.a_2[]{AppModule.getAppModule(), CommonModule.getCommonModule()}));
        koinApplication.e(new LogcatLogger());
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
            // This throws whenever onCreate has not stored a context yet, so the null return below
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }

        public final void setContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            App.context = context;
        }
    }
}
