/*
 * Shows the widget preferences under a toolbar, with a Done button that asks every placed widget
 * to redraw and then closes the screen.
 */
package nrs.sankarsana.vCal.features.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.SettingsActivityBinding
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.features.settings.WidgetSettingsFragment

/**
 * Widget settings opened from the widget's settings button. Done updates every placed widget
 * and closes.
 */
class WidgetSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.widget_settings_title)
        // Only on first creation; after a restore the fragment manager brings back the existing
        // fragment, so adding another would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, WidgetSettingsFragment())
                .commit()
        }
        binding.doneButton.setOnClickListener { onDone() }
    }

    private fun onDone() {
        // Sent before finish, so widgets redraw with the preferences just saved.
        WidgetProvider.sendUpdateBroadcast(this)
        finish()
    }
}
