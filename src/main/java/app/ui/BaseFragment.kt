/*
 * A base for fragments that share the activity's toolbar: after the view is created and again on
 * every resume, it sets the support action bar's elevation, up and home display and title from
 * three overridable properties, then shows the bar. Subclasses pass their layout id to the
 * constructor and override titleResId, isBackEnabled and usesElevation. With the default
 * titleResId of -1, the title text is left as it was. The activity must be an AppCompatActivity
 * with a support action bar and a TextView with id custom_toolbar_title, or the requireNotNull
 * calls throw IllegalArgumentException.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import nrs.sankarsana.vCal.R

import timber.log.Timber

abstract class BaseFragment(contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    /**
     * The lookup happens once, on first use, and is then cached for this fragment, so it keeps
     * pointing at the view of the activity that was current at that time.
     */
    val toolbarTitle: TextView by lazy {
        val view = requireActivity().findViewById<TextView>(R.id.custom_toolbar_title)
        requireNotNull(view) { "Required value was null." }
    }

    private fun requireActionBar(): ActionBar {
        val activity = activity
        val appCompatActivity = activity as? AppCompatActivity
        val actionBar = appCompatActivity?.supportActionBar
        return requireNotNull(actionBar) { "Required value was null." }
    }

    /**
     * Runs from both onResume and onViewCreated, so every step here must be safe to repeat.
     */
    private fun configureToolbar() {
        val actionBar = requireActionBar()
        // With usesElevation on, the value is the theme's toolbarElevation dimension; with it off,
        // it is dpToPx(0).
        val elevation =
            if (usesElevation)
                UiExtensionsKt.getFragmentThemeDimension(this, R.attr.toolbarElevation)
            else UiExtensionsKt.dpToPx(0)

        actionBar.elevation = elevation
        // The up arrow and the home icon are set opposite to each other: a back-enabled fragment
        // shows the arrow and hides home, and the reverse when it is not.
        actionBar.setDisplayHomeAsUpEnabled(isBackEnabled)
        actionBar.setDisplayShowHomeEnabled(!isBackEnabled)
        actionBar.show()
        if (titleResId != -1) {
            toolbarTitle.text = getString(titleResId)
        }
    }

    override fun onResume() {
        super.onResume()
        configureToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        Timber.tag("TAG")
            .i(this::class.simpleName + " created")
    }

    /**
     * Sets the window's soft-input state to visible so the keyboard can be shown when the window
     * is entered; nothing happens when the fragment has no activity or the activity has no window.
     */
    protected fun adjustSoftInput() {
        val activity = activity
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }
    }

    open val titleResId: Int
        get() = -1

    open val isBackEnabled: Boolean
        get() = true

    open val usesElevation: Boolean
        get() = true
}
