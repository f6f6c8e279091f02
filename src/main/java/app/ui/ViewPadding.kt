package app.ui

import android.view.View

/** Kotlin form of [ViewPaddingUtils.applyBottomPadding]. */
fun View.applyBottomPadding(extraPadding: Int = 0) = ViewPaddingUtils.applyBottomPadding(this, extraPadding)
