/*
 * Converts a SearchItem into a SearchItemView. The date is formatted as full date text, the icon
 * is fixed, and the event type selects a theme attribute for the icon colour. The festival titles
 * become one HTML-built Spanned with the filter text underlined in each title.
 */
package app.search;

import android.text.Spanned;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nrs.sankarsana.vCal.R;

import calendar.EventType;

import app.ui.DateFormatter;
import app.ui.UiExtensionsKt;

public final class SearchItemMapper {
    private final DateFormatter dateFormatter;

    public SearchItemMapper(DateFormatter dateFormatter) {
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
        this.dateFormatter = dateFormatter;
    }

    public final SearchItemView map(SearchItem item, String festivalFilter) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(festivalFilter, "festivalFilter");
        return new SearchItemView(item.getDate(), this.dateFormatter.formatFullDate(item.getDate()), R.drawable.ic_lotus_fill, getEventBackground(item.getEventType()), highlightFestivals(item.getFestivalTitles(), festivalFilter));
    }

    // Builds an HTML bullet list of the titles with the first case-insensitive match of the filter underlined
    private final Spanned highlightFestivals(List titles, String festivalFilter) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (Object title : titles) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE, which would make index
            // negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String festival = (String) title;
            // Case-insensitive search from index 0. Every title must contain the filter, since a
            // miss gives -1 and substring(0, -1) throws. Example: "Rama Navami" with filter "nav"
            // gives start 5 and end 8, producing "Rama <u>Nav</u>ami".
            int start = StringsKt.indexOf(festival, festivalFilter, 0, true);
            int end = festivalFilter.length() + start;
            // Line breaks go only between entries, so a list of n titles yields n - 1 breaks and
            // no trailing one.
            if (index > 0) {
                sb.append("<br>");
            }
            sb.append("\t•\t");
            String prefix = festival.substring(0, start);
            Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
            sb.append(prefix);
            sb.append("<u>");
            String match = festival.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(match, "substring(...)");
            sb.append(match);
            sb.append("</u>");
            String suffix = festival.substring(end);
            Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
            sb.append(suffix);
            index = nextIndex;
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return UiExtensionsKt.toSpanned(string);
    }

    /**
     * Both Ekadasi types share one background attribute, Festival has its own, and every other
     * type falls back to the generic event background.
     */
    private final int getEventBackground(EventType eventType) {
        switch (eventType) {
            case EkadasiFestival:
            case Ekadasi:
                return R.attr.ekadasiBackground;
            case Festival:
                return R.attr.festivalBackground;
            default:
                return R.attr.eventBackground;
        }
    }
}
