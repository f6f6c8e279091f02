/*
 * Builds Crashlytics ProcessDetails records for app processes. getRunningProcesses lists the
 * running processes that share this app's uid, and flags the one whose name equals the app's main
 * process name. getCurrentProcess searches that list for this process's pid. When no entry
 * matches, it builds a fallback record from the platform-reported process name and pid.
 */
package app.crash;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessInfoUtils {
    public static final ProcessInfoUtils INSTANCE = new ProcessInfoUtils();

    private ProcessInfoUtils() {
    }

    // Bits 2, 4 and 8 of the mask select the defaults for pid, importance and the default-process flag
    public static CrashlyticsReport.Session.Event.Application.ProcessDetails createProcessInfo$default(ProcessInfoUtils utils, String str, int i, int i2, boolean z, int mask, Object unused) {
        return utils.createProcessInfo(str, (mask & 2) != 0 ? 0 : i, (mask & 4) != 0 ? 0 : i2, (mask & 8) != 0 ? false : z);
    }

    /**
     * Picks the process-name API by SDK level. SDK 33 and up uses Process.myProcessName. SDK 28 to
     * 32 uses Application.getProcessName, with null turned into an empty string. Below 28 it
     * returns an empty string, because neither call exists there.
     */
    private final String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 33) {
            String myProcessName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(myProcessName, "{\n      Process.myProcessName()\n    }");
            return myProcessName;
        } else if (Build.VERSION.SDK_INT < 28) {
            return "";
        } else {
            String processName = Application.getProcessName();
            return processName == null ? "" : processName;
        }
    }

    public final CrashlyticsReport.Session.Event.Application.ProcessDetails buildProcessInfo(String str, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "processName");
        // Mask 8 overrides only the default-process flag. For example, buildProcessInfo("app",
        // 123, 100) gives pid 123, importance 100 and default false.
        return createProcessInfo$default(this, str, i, i2, false, 8, null);
    }

    public final CrashlyticsReport.Session.Event.Application.ProcessDetails createProcessInfo(String str, int i, int i2, boolean z) {
        Intrinsics.checkNotNullParameter(str, "processName");
        CrashlyticsReport.Session.Event.Application.ProcessDetails build = CrashlyticsReport.Session.Event.Application.ProcessDetails.builder().setProcessName(str).setPid(i).setImportance(i2).setDefaultProcess(z).build();
        Intrinsics.checkNotNullExpressionValue(build, "builder()\n      .setProc\u2026ltProcess)\n      .build()");
        return build;
    }

    public final List getRunningProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only processes with this uid count as the app's own. The ApplicationInfo process name is
        // the reference for the default flag.
        int i = context.getApplicationInfo().uid;
        String str = context.getApplicationInfo().processName;
        ActivityManager activityManager = null;
        // A missing service, a service that is not an ActivityManager, or a null process list all
        // yield an empty result rather than an error.
        Object systemService2 = context.getSystemService("activity");
        if (systemService2 instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService2;
        }
        List runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            runningAppProcesses = CollectionsKt.emptyList();
        }
        // Null entries in the platform list are dropped before the uid filter runs.
        Iterable iterable = CollectionsKt.filterNotNull((Iterable) runningAppProcesses);
        ArrayList arrayList = new ArrayList();
        for (Object t : iterable) {
            if (((ActivityManager.RunningAppProcessInfo) t).uid == i) {
                arrayList.add(t);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object o : arrayList) {
            ActivityManager.RunningAppProcessInfo it = (ActivityManager.RunningAppProcessInfo) o;
            // The default flag is set only when a process's name equals the application's main
            // process name, so secondary processes report false.
            arrayList2.add(CrashlyticsReport.Session.Event.Application.ProcessDetails.builder().setProcessName(it.processName).setPid(it.pid).setImportance(it.importance).setDefaultProcess(Intrinsics.areEqual(it.processName, str)).build());
        }
        return arrayList2;
    }

    public final CrashlyticsReport.Session.Event.Application.ProcessDetails getCurrentProcess(Context context) {
        Object obj;
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        // Linear scan of the app's processes; the first entry with a matching pid wins.
        Iterator it = getRunningProcesses(context).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((CrashlyticsReport.Session.Event.Application.ProcessDetails) obj).getPid() == myPid) {
                break;
            }
        }
        CrashlyticsReport.Session.Event.Application.ProcessDetails processDetails = (CrashlyticsReport.Session.Event.Application.ProcessDetails) obj;
        if (processDetails != null) {
            return processDetails;
        }
        // Mask 12 (4+8) keeps the given name and pid, but forces importance to 0 and the default
        // flag to false. For example, an unlisted pid 4321 gives a record with pid 4321,
        // importance 0 and default false.
        return createProcessInfo$default(this, getCurrentProcessName(), myPid, 0, false, 12, null);
    }
}
