package nrs.sankarsana.vCal.features.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import nrs.sankarsana.vCal.R

/**
 * The widget preferences that WidgetDaysLoader reads: widget_events, widget_event_count,
 * widget_font, widget_transparency and widget_header.
 */
class WidgetSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.widget_preferences, rootKey)
    }
}
