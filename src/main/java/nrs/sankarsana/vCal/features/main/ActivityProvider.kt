package nrs.sankarsana.vCal.features.main

import android.app.Activity

/**
 * Gives code outside the UI (billing) the activity that is shown now.
 */
interface ActivityProvider {

    val activity: Activity
}
