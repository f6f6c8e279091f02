/*
 * Compares the stored version code with the current one and, on an upgrade, refreshes timezone
 * data, reschedules the next alarm and starts a background calendar sync.
 */
package app.ui.settings

import app.alarm.AlarmController
import app.calendar.CalendarSyncer
import app.logging.Logger
import app.timezone.TimezoneRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateMigrator(
  private val prefs: AppPreferences,
  private val alarmController: AlarmController,
  private val timezoneRepository: TimezoneRepository,
  private val calendarSyncer: CalendarSyncer
) {

  companion object

  // Sync failures are only logged.
  private fun refreshCalendars() {
    // The sync runs on a new IO scope that nothing waits on, so checkVersionUpgrade returns before
    // it finishes.
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      try {
        calendarSyncer.sync()
      } catch (e: Throwable) {
        Logger.error(e)
      }
    }
  }

  fun checkVersionUpgrade() {
    val version = 1367
    val oldVersion = prefs.getInt("version_code", 0)
    if (oldVersion != version) {
      prefs.putInt("version_code", version)
    }
    // An oldVersion of 0, the default passed above, skips these steps, though the new code is
    // still saved.
    if (oldVersion > 0 && oldVersion != version) {
      timezoneRepository.updateVersion()
      alarmController.scheduleNextAlarm()
      refreshCalendars()
      Logger.debug("Update from $oldVersion to $version")
    } else {
      Logger.debug("Update not needed")
    }
  }
}
