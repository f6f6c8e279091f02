package app.ui.settings

import android.content.Intent

// The roles AutoStartHelper plays for its callers.

/** Whether the auto-start request was already made (CalendarViewModel asks once). */
interface AutoStartRepository {
    fun isHandled(): Boolean

    fun markHandled(handled: Boolean)

    /** True when the device has an auto-start screen to open. */
    fun shouldStart(): Boolean
}

/** Whether this device's vendor needs the auto-start permission (Settings shows the entry). */
interface AutoStartChecker {
    fun isAutoStartRequired(): Boolean
}

/** The vendor's auto-start screen, or null when there is none. */
interface AutoStartIntents {
    fun getIntent(): Intent?
}
