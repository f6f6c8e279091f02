/*
 * Each function forwards to a static helper and passes its receiver as the first argument, so the
 * behaviour lives in those helpers. The default parameter values are the only thing added here.
 */
package app.ui

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar

// Kotlin forms of the helpers in UiExtensionsKt and CalendarExtensionsKt, for the Kotlin callers.

fun Int.dpToPx(): Float = UiExtensionsKt.dpToPx(this)

fun String.toSpanned(): Spanned = UiExtensionsKt.toSpanned(this)

/**
 * A new TypedValue is created on each call unless the caller passes one, and references are
 * resolved unless resolveRefs is false.
 */
fun Context.resolveThemeAttribute(
    attr: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true,
): Int = UiExtensionsKt.resolveThemeAttribute(this, attr, typedValue, resolveRefs)

fun View.getStringRes(resId: Int): String = UiExtensionsKt.getStringRes(this, resId)

/**
 * The spread operator passes args as separate values; without it, the array would arrive as a
 * single argument.
 */
fun View.getFormattedString(format: Int, vararg args: Any?): String =
    UiExtensionsKt.getFormattedString(this, format, *args)

/**
 * The toast uses the short duration unless longDuration is true.
 */
fun showViewToast(view: View, resId: Int, longDuration: Boolean = false) =
    UiExtensionsKt.showViewToast(view, resId, longDuration)

/** A list with a fixed size and a vertical LinearLayoutManager. */
fun RecyclerView.setupList(adapter: RecyclerView.Adapter<*>) =
    UiExtensionsKt.setupRecyclerView(this, adapter, true, LinearLayoutManager(context))

fun Calendar.clearTime() = CalendarExtensionsKt.clearTime(this)

fun Calendar.isSameMonthAndYear(another: Calendar): Boolean =
    CalendarExtensionsKt.isSameMonthAndYear(this, another)

fun Calendar.isSameDayAndMonth(another: Calendar): Boolean =
    CalendarExtensionsKt.isSameDayAndMonth(this, another)
