/*
 * A scroll view that, on each measure, copies the height from its own height spec onto the layout
 * params of the days pager inside its first child, so that pager can be as tall as the scroll area
 * itself.
 */
package nrs.sankarsana.vCal.features.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

import nrs.sankarsana.vCal.R;

public final class CalendarScrollView extends ScrollView {

    public CalendarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The days pager is sized from this view's height spec
        View daysPager = getChildAt(0).findViewById(R.id.days_pager);
        ViewGroup.LayoutParams params = daysPager != null ? daysPager.getLayoutParams() : null;
        if (params != null) {
            // getSize ignores the spec mode, so an AT_MOST spec of 1200 px and an EXACTLY spec of
            // 1200 px both give a height of 1200.
            params.height = MeasureSpec.getSize(heightMeasureSpec);
        }
    }
}
