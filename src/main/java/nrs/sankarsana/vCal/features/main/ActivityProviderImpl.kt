package nrs.sankarsana.vCal.features.main

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * MainActivity attaches itself on every creation. The activity is held weakly, as it is never
 * detached.
 */
class ActivityProviderImpl : ActivityProvider {

    private var reference: WeakReference<Activity>? = null

    override val activity: Activity
        get() = checkNotNull(reference?.get()) { "No activity attached" }

    fun attach(activity: Activity) {
        reference = WeakReference(activity)
    }
}
