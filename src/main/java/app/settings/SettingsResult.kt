package app.settings

/**
 * What Settings hands back to the screen that opened it. Any [Changed] result makes the calendar
 * reload its days.
 */
sealed class SettingsResult {

    open class Changed : SettingsResult()

    /** The caturmasya system was changed and the calendar re-synced with it. */
    object CaturmasyaChanged : Changed()
}
