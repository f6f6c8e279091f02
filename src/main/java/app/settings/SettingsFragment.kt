/*
 * Shows the app's settings screen from an XML preference resource and attaches a handler to each
 * preference. Most handlers push another screen through the navigator. The notification-time row
 * instead opens a time picker and stores the chosen time. Changing the caturmasya system re-syncs
 * the calendar, then sends a result under the key passed to create. The shared-preference listener
 * is registered in onResume and removed in onPause, so theme, dark mode and language changes
 * recreate the activity only while this screen is resumed.
 */
package app.settings

import android.app.TimePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.calendar.CalendarSyncer
import app.navigation.ScreenNavigator
import app.notification.NotificationTime
import app.place.PlaceRepository
import app.ui.ViewPaddingUtils
import app.ui.settings.AppPreferences
import app.ui.settings.AutoStartChecker
import app.ui.AutoStartHelper
import app.ui.ScreenModule as Screens
import app.ui.TimeFormatter
import app.ui.dpToPx
import analytics.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nrs.sankarsana.vCal.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class SettingsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener, KoinComponent {

    companion object {
        /**
         * The result key is stored in the fragment arguments so it survives fragment recreation;
         * resultKey reads it back when a result is sent.
         */
        fun create(resultKey: String): SettingsFragment {
            return SettingsFragment().apply {
                arguments = bundleOf("result_key" to resultKey)
            }
        }
    }

    private val placeRepo: PlaceRepository by inject()

    private val autoStartChecker: AutoStartChecker by inject()

    private val navigator: ScreenNavigator by inject()


    private val notificationTime: NotificationTime by inject()

    private val timeFormatter: TimeFormatter by inject()

    private val appPreferences: AppPreferences by inject()

    /**
     * Kept as a field so every dialog created in onNotificationTimeClicked sends the chosen time
     * to onTimeSet.
     */
    private val timePickerListener: TimePickerDialog.OnTimeSetListener =
        TimePickerDialog.OnTimeSetListener { view, hour, minute ->
            onTimeSet(view, hour, minute)
        }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so preference changes are only observed while
        // the screen is resumed.
        appPreferences.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        // Runs on every resume, so returning from the place screen opened by onCurrentPlaceClicked
        // shows the newly chosen place.
        findPreference<Preference>("current_place")?.apply { title = placeRepo.getTitle(); summary = placeRepo.getSummary() }
        appPreferences.registerListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle at RESUMED, so the menu shows only while the view is resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(createMenuProvider(), viewLifecycleOwner, Lifecycle.State.RESUMED)
        setupToolbar()

        // With clipToPadding off, the last items can scroll up into the 16 dp bottom padding
        // instead of being cut off at it.
        listView?.let {
            it.clipToPadding = false
            ViewPaddingUtils.applyBottomPadding(it, 16.dpToPx().toInt())
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Загружаем XML с пунктами настроек
        setPreferencesFromResource(R.xml.settings_app, rootKey)

        findPreference<Preference>("current_place")?.apply {
            // Title and summary are read again on each resume (the place may have changed meanwhile).
            title   = placeRepo.getTitle()
            summary = placeRepo.getSummary()

            setOnPreferenceClickListener { onCurrentPlaceClicked(it) }
        }

        findPreference<Preference>("caturmasya_system")?.apply {
            // Returning true lets the preference store its new value. The coroutine started in
            // onCaturmasyaSystemChanged is dispatched to the main thread, so it begins only after
            // this listener has returned.
            setOnPreferenceChangeListener { _, _ ->
                onCaturmasyaSystemChanged()
                true
            }
        }

        findPreference<Preference>("export_festivals")?.apply {
            setOnPreferenceClickListener {
                navigator.pushScreen(Screens.exportFestivals())
                true
            }
        }

        findPreference<Preference>("widget")?.apply {
            setOnPreferenceClickListener {
                navigator.pushScreen(Screens.widget())
                true
            }
        }
        findPreference<Preference>("auto_start_requirement")?.apply {
            // Показываем только если требуется настройка
            if (autoStartChecker.isAutoStartRequired()) {
                isVisible = true
                setOnPreferenceClickListener { onAutoStartClicked(it) }
            }
        }

        findPreference<Preference>("notification_time")?.apply {
            // Set once here; onTimeSet refreshes it after the user picks a new time.
            summary = formatNotificationTime()
            setOnPreferenceClickListener { onNotificationTimeClicked(it) }
        }

        findPreference<Preference>("about")?.apply {
            setOnPreferenceClickListener {
                navigator.pushScreen(Screens.about())
                true
            }
        }

        findPreference<Preference>("donation")?.apply {
            setOnPreferenceClickListener {
                navigator.pushScreen(Screens.donation())
                true
            }
        }

    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        key?.let {
            // Recreating the activity reloads its resources so the new theme or language takes
            // effect; every other key is ignored.
            when (key) {
                "theme", "dark_mode", "language" -> activity?.recreate()
            }
        }
    }

    // --- Обработчики ---

    private fun onCurrentPlaceClicked(preference: Preference): Boolean {
        navigator.pushScreen(Screens.place())
        return true
    }

    private fun onAutoStartClicked(preference: Preference): Boolean {
        AutoStartHelper.INSTANCE.showDialog(requireContext())
        return true
    }

    private fun onNotificationTimeClicked(preference: Preference): Boolean {
        val hour = notificationTime.getHour()
        val minute = notificationTime.getMinute()
        // Taken from the device setting, so the picker uses the same 12- or 24-hour clock as the
        // system.
        val is24Hour = DateFormat.is24HourFormat(context)

        TimePickerDialog(
            context,
            timePickerListener,
            hour,
            minute,
            is24Hour
        ).show()
        EventTracker.logEvent("notification_time_picker_open")
        return true
    }

    private fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        // The time is saved first, and the summary is then rebuilt from the stored value rather
        // than from the picker's arguments.
        notificationTime.setNotificationTime(hour, minute)

        val pref = findPreference<Preference>("notification_time")
        pref?.let {
            it.summary = formatNotificationTime()
        }

        EventTracker.logEvent("notification_time_picker_set")
    }

    private fun formatNotificationTime(): String {

        return timeFormatter.formatTime(notificationTime.getNotificationTime())
    }


    // Пересинхронизирует календарь и возвращает результат вызвавшему экрану
    private fun onCaturmasyaSystemChanged() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            val calendarSyncer: CalendarSyncer = get()
            calendarSyncer.sync()
            // Sent only after sync() returns, so the caller gets CaturmasyaChanged once the
            // calendar has been re-synced.
            navigator.sendResult(resultKey, SettingsResult.CaturmasyaChanged)
        }
    }

    private fun createMenuProvider(): MenuProvider {
        return object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_settings, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // True is returned for every item, so all selections count as handled; only the
                // donation item leads to navigation.
                if (menuItem.itemId == R.id.donation) {
                    navigator.pushScreen(Screens.donation())
                }
                return true
            }
        }
    }

    /**
     * Reads the arguments on each access and falls back to orEmpty() when the fragment was built
     * without create.
     */
    private val resultKey: String get() = arguments?.getString("result_key").orEmpty()

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs from both onViewCreated and onResume, so the title is restored whenever this screen
        // returns to the foreground.
        requireActivity().findViewById<TextView>(R.id.custom_toolbar_title)?.text =
            context?.getString(R.string.settings)
    }
}
