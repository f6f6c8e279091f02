/*
 * Hosts the screen whose fragments Cicerone places into R.id.container. On create it attaches
 * itself to the ActivityProvider and applies the theme and night mode from ThemeSettings before
 * inflating the layout. It then sets up the toolbar, asks MainViewModel to load and applies
 * edge-to-edge insets. The navigator is attached to the shared NavigatorHolder in onResume and
 * removed in onPause, so router commands reach this activity only while it is in the foreground.
 */
package nrs.sankarsana.vCal.features.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import analytics.EventTracker
import app.ui.ViewPaddingUtils
import app.ui.settings.ThemeSettings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.databinding.ActivityMainBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    /**
     * Binds to the view set by setContentView, so it must not be read before that call in
     * onCreate.
     */
    private val viewBinding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)

    private val viewModel by viewModel<MainViewModel>()

    /**
     * Built once with the activity; it only does work while set on the NavigatorHolder.
     */
    private val navigator = AppNavigator(
        activity = this,
        containerId = R.id.container
    )

    private val navigatorHolder by inject<NavigatorHolder>()
    private val router by inject<Router>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (get<ActivityProvider>() as ActivityProviderImpl).attach(this)

        val themeSettings = get<ThemeSettings>()

        // Must run before setContentView so the inflated views use the chosen theme.
        setTheme(themeSettings.getTheme())

        AppCompatDelegate.setDefaultNightMode(themeSettings.getNightMode())

        setContentView(R.layout.activity_main)

        setupToolbar()

        // True when the activity is being recreated from saved state, such as after rotation, and
        // false on first launch.
        viewModel.load(isInitialized = savedInstanceState != null)

        initViews()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent return this newest intent, not the one that launched the activity.
        setIntent(intent)
    }

    override fun onPause() {
        // Detaching before super.onPause stops the router from running commands against an
        // activity that is leaving the foreground.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including returns from other apps or screens.
        EventTracker.logEvent("calendar_show")

        navigatorHolder.setNavigator(navigator)
    }

    private fun setupToolbar() {

        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            // The screen title is shown in custom_toolbar_title, not as the action bar's own title.
            setDisplayShowTitleEnabled(false)
        }

        viewBinding.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation icon leaves the current screen through the shared router.
            router.exit()
        }
    }

    private fun initViews() {
        // The content is drawn behind a transparent status bar, which is why the toolbar and
        // container get inset padding below.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        ViewPaddingUtils.applyTopPadding(viewBinding.toolbar)
        ViewPaddingUtils.applyHorizontalPadding(viewBinding.container)
    }

}
