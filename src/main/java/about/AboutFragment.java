/*
 * Hosts the about screen as a Compose view inside a fragment and turns its four buttons into
 * platform actions. onCreateView installs a composition that applies MaterialTheme and then
 * AboutScreen. The inner composable remembers four function objects bound to this fragment, and
 * each one calls back through a static bridge into a private handler. The handlers hand off to
 * ShareSender, the store listing, EmailSender or a web page, and each creation of the view is
 * reported to the event tracker.
 */
package about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import app.ui.BaseFragment;
import app.ui.EmailSender;
import app.ui.ShareSender;

import analytics.EventTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.MaterialThemeKt;

import nrs.sankarsana.vCal.R;

public final class AboutFragment extends BaseFragment {
    private static final Companion Companion = new Companion(null);
    public static final int $stable;

    static {
        $stable = 8;
    }

    public AboutFragment() {
        super(0);
    }

    private static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    // Static bridges used by the function references in this package.
    public static final void access$onEmailClicked(AboutFragment about) {
        about.onEmailClicked();
    }

    public static final void access$onPrivacyPolicyClicked(AboutFragment about) {
        about.onPrivacyPolicyClicked();
    }

    public static final void access$onRatingClicked(AboutFragment about) {
        about.onRatingClicked();
    }

    public static final void access$shareApplication(AboutFragment about) {
        about.shareApplication();
    }

    /**
     * Root composable for the view. When shouldExecute says the changed bits require work, it
     * wraps the about section in MaterialTheme; otherwise skipToGroupEnd keeps the previous
     * output. The key given to rememberComposableLambda matches the trace key used in
     * createAboutSection.
     */
    private static final Unit createContent(final AboutFragment about, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(0x4180A8C0, changed, -0x1, "nrs.sankarsana.vCal.features.about.AboutFragment.onCreateView.<anonymous>.<anonymous> (AboutFragment.kt:29)");
            }
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-0x2F01D06C, true, (Function2) (innerComposer, innerChanged) -> AboutFragment.createAboutSection(about, (Composer) innerComposer, (Integer) innerChanged), composer, 0x36), composer, 0xC00, 0x7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit createAboutSection(AboutFragment about, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-0x2F01D06C, changed, -0x1, "nrs.sankarsana.vCal.features.about.AboutFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (AboutFragment.kt:30)");
            }
            // Each of the four remember blocks keeps its action across recompositions and rebuilds
            // it only when the fragment instance differs or the slot is still empty. Slots are
            // read back in call order, so the four blocks must keep their order and must all run
            // on every execution.
            boolean shareChanged = composer.changedInstance(about);
            Object shareAction = composer.rememberedValue();
            if (shareChanged || shareAction == Composer.Companion.getEmpty()) {
                shareAction = new ShareAction(about);
                composer.updateRememberedValue(shareAction);
            }
            boolean ratingChanged = composer.changedInstance(about);
            Object ratingAction = composer.rememberedValue();
            if (ratingChanged || ratingAction == Composer.Companion.getEmpty()) {
                ratingAction = new RatingAction(about);
                composer.updateRememberedValue(ratingAction);
            }
            boolean emailChanged = composer.changedInstance(about);
            Object emailAction = composer.rememberedValue();
            if (emailChanged || emailAction == Composer.Companion.getEmpty()) {
                emailAction = new EmailAction(about);
                composer.updateRememberedValue(emailAction);
            }
            boolean policyChanged = composer.changedInstance(about);
            Object policyAction = composer.rememberedValue();
            if (policyChanged || policyAction == Composer.Companion.getEmpty()) {
                policyAction = new PrivacyPolicyAction(about);
                composer.updateRememberedValue(policyAction);
            }
            // The actions are passed in the order share, rating, email, privacy policy, which must
            // match AboutScreen's parameter order.
            AboutScreenKt.AboutScreen((Function0) shareAction, (Function0) ratingAction, (Function0) emailAction, (Function0) policyAction, null, composer, 0x0, 0x10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private final void onEmailClicked() {
        EmailSender emailSender = new EmailSender(getContext());
        String appName = getString(R.string.app_name);
        emailSender.send(appName, "");
    }

    /**
     * Does nothing when the fragment has no context; otherwise asks the system to view the policy
     * document in whichever app handles the web link.
     */
    private final void onPrivacyPolicyClicked() {
        Context context = getContext();
        if (context != null) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing")));
        }
    }

    private final void shareApplication() {
        Context context = getContext();
        if (context != null) {
            ShareSender shareSender = new ShareSender(context);
            String appName = getString(R.string.app_name);
            String forAndroid = getString(R.string.for_android);
            // The shared text is the app name, a space, the for_android string, a newline and the
            // web store link for this package. For package a.b it ends with details?id=a.b.
            shareSender.share(appName, appName + " " + forAndroid + "\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    /**
     * Tries the market scheme first so that a store app can open the listing. If no activity
     * handles it, startActivity throws ActivityNotFoundException and the same listing is opened
     * through the web store address. Both build the id from the context's package name, so package
     * a.b gives details?id=a.b.
     */
    private final void onRatingClicked() {
        try {
            Context context = getContext();
            if (context != null) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
            }
        } catch (ActivityNotFoundException e) {
            Context context = getContext();
            if (context != null) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.about;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached, unlike the
        // null checks on getContext in the handlers.
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context, null, 0x0);
        // Disposes the composition when the view tree's lifecycle is destroyed, so it follows the
        // fragment's view rather than window attachment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Capturing this lets the remembered actions reach the fragment's handlers; the key
        // matches the trace key in createContent.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(0x4180A8C0, true, (Function2) (composer, changed) -> AboutFragment.createContent(this, (Composer) composer, (Integer) changed)));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created, so coming back to a recreated view reports
        // about_open again.
        EventTracker.INSTANCE.reportEvent("about_open");
    }
}
