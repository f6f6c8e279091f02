/*
 * Finds a vendor-specific system screen where the user can allow the app to start automatically,
 * and records whether the user has already been asked. getVendor reports XIAOMI when the
 * http.agent property mentions miui, and otherwise the upper-cased build manufacturer.
 * getAutoStartIntent maps that vendor to a fixed settings activity and returns it only if the
 * package manager can resolve it. The interface methods delegate to these helpers and to the
 * auto_start_request_shown flag stored through AppPreferences.
 */
package app.ui.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

public final class AutoStartHelper implements AutoStartRepository, AutoStartChecker, AutoStartIntents {
    public static final int $stable = 8;
    private static final Companion companion = new Companion();
    /**
     * Used only to reach the package manager when checking whether the vendor screen exists.
     */
    private final Context context;
    private final AppPreferences prefs;

    public AutoStartHelper(Context context, AppPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public final Intent getAutoStartIntent() {
        ComponentName componentName;
        String vendor = getVendor();
        // Matching is exact on the upper-cased vendor, so a manufacturer such as HUAWEI reaches
        // default and yields null, even though the HONOR entry names a Huawei package.
        switch (vendor) {
            case "XIAOMI":
                componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                break;
            case "LETV":
                componentName = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                break;
            case "OPPO":
                componentName = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                break;
            case "VIVO":
                componentName = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                break;
            case "HONOR":
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                break;
            default:
                componentName = null;
                break;
        }
        if (componentName == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setComponent(componentName);
        // An empty result means starting this intent would fail on this device.
        List<ResolveInfo> activities = this.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities.isEmpty()) {
            return null;
        }
        // The intent carries only its component, with no action or flags.
        return intent;
    }

    private final String getVendor() {
        boolean containsMiui;
        Properties properties = System.getProperties();
        // Checked first and case-insensitively, so an http.agent containing miui wins over the
        // manufacturer; a null property falls through to Build.MANUFACTURER.
        String httpAgent = properties.getProperty("http.agent");
        if (httpAgent != null) {
            containsMiui = StringsKt.contains(httpAgent, "miui", true);
            if (containsMiui) {
                return "XIAOMI";
            }
        }
        String manufacturer = Build.MANUFACTURER;
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the upper-casing independent of the user's language; for example,
        // "vivo" becomes "VIVO" even under a Turkish default locale, which would otherwise produce
        // a dotted capital İ.
        String vendor = manufacturer.toUpperCase(locale);
        return vendor;
    }

    public final boolean isAutoStartSupported() {
        String vendor = getVendor();
        // Lists the same five vendors as the switch but does not check that the screen resolves,
        // so this can be true while getAutoStartIntent returns null; a new vendor must be added in
        // both places.
        return Objects.equals(vendor, "XIAOMI") || Objects.equals(vendor, "OPPO") || Objects.equals(vendor, "VIVO") || Objects.equals(vendor, "LETV") || Objects.equals(vendor, "HONOR");
    }

    public final boolean isAutoStartRequestShown() {
        // Reads false until the setter stores a value; the key string is shared with
        // setAutoStartRequestShown, so a rename must change both.
        return this.prefs.getBoolean("auto_start_request_shown", false);
    }

    public final void setAutoStartRequestShown(boolean value) {
        this.prefs.putBoolean("auto_start_request_shown", value);
    }

    @Override
    public boolean isHandled() {
        return isAutoStartRequestShown();
    }

    @Override
    public void markHandled(boolean handled) {
        setAutoStartRequestShown(handled);
    }

    @Override
    public boolean shouldStart() {
        // Repeats the vendor lookup and the package query on every call, and is true only when a
        // resolvable screen exists.
        return getAutoStartIntent() != null;
    }

    @Override
    public boolean isAutoStartRequired() {
        return isAutoStartSupported();
    }

    @Override
    public Intent getIntent() {
        return getAutoStartIntent();
    }

    private static final class Companion {
        private Companion() {
        }
    }
}
