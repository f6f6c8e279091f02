/*
 * Display model for one search result row, built by SearchItemMapper and bound by EventAdapter. It
 * keeps the Calendar for click callbacks, the formatted date text, an icon drawable id, a theme
 * attribute id for the icon tint, and the festival text as a Spanned. Equality covers all five
 * fields, while EventAdapter's diff compares the date text on its own.
 */
package app.search;

import android.text.Spanned;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItemView {
    private final Calendar date;
    private final String dateText;
    private final Spanned festivals;
    /**
     * A theme attribute id, resolved to a colour only when EventAdapter binds the row.
     */
    private final int iconColorId;
    private final int iconRes;

    /**
     * The three object fields are null-checked; the two ids are ints and are taken as given.
     */
    public SearchItemView(Calendar date, String dateText, int iconRes, int iconColorId, Spanned festivals) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(dateText, "dateText");
        Intrinsics.checkNotNullParameter(festivals, "festivals");
        this.date = date;
        this.dateText = dateText;
        this.iconRes = iconRes;
        this.iconColorId = iconColorId;
        this.festivals = festivals;
    }

    public final Calendar getDate() {
        return this.date;
    }

    public final String getDateText() {
        return this.dateText;
    }

    public final Spanned getFestivals() {
        return this.festivals;
    }

    public final int getIconColorId() {
        return this.iconColorId;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchItemView)) {
            return false;
        }
        SearchItemView searchItemView = (SearchItemView) other;
        if (!Intrinsics.areEqual(this.date, searchItemView.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateText, searchItemView.dateText)) {
            return false;
        }
        if (this.iconRes != searchItemView.iconRes) {
            return false;
        }
        if (this.iconColorId != searchItemView.iconColorId) {
            return false;
        }
        return Intrinsics.areEqual(this.festivals, searchItemView.festivals);
    }

    public int hashCode() {
        // Multiplier 31 over the five fields in constructor order, the same fields that equals
        // compares.
        return (((((((this.date.hashCode() * 31) + this.dateText.hashCode()) * 31) + Integer.hashCode(this.iconRes)) * 31) + Integer.hashCode(this.iconColorId)) * 31) + this.festivals.hashCode();
    }

    public String toString() {
        return "SearchItemView(date=" + this.date + ", dateText=" + this.dateText + ", iconRes=" + this.iconRes + ", iconColorId=" + this.iconColorId + ", festivals=" + this.festivals + ")";
    }
}
