/*
 * Each extension passes its receiver view, an animation resource and an end callback to the
 * matching static helper. The defaults are the fade resource and an empty callback.
 */
package common

import android.view.View
import app.ui.ViewAnimationsKt
import nrs.sankarsana.vCal.R

// Kotlin forms of the fades in app.ui.ViewAnimationsKt.

fun View.fadeIn(anim: Int = R.anim.fade_in, onEnded: () -> Unit = {}) =
    ViewAnimationsKt.fadeIn(this, anim, onEnded)

fun View.fadeOut(anim: Int = R.anim.fade_out, onEnded: () -> Unit = {}) =
    ViewAnimationsKt.fadeOut(this, anim, onEnded)
