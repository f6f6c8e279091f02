/*
 * Touch listener for a dialog's window view. Touches inside the content area pass through to the
 * views. A touch outside is rewritten and handed to the dialog's onTouchEvent, so the dialog
 * reacts as it would to an outside touch. The content bounds are the rect's left and top offset
 * plus the content view's position and size.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class DialogTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int left, top, touchSlop;

    public DialogTouchListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // Used to push rewritten events just beyond the slop distance on older platforms.
        this.touchSlop = android.view.ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        final View contentView = view.findViewById(android.R.id.content);
        // For example, a rect left of 20, a content left of 10 and a width of 300 give a
        // horizontal range from 30 to 330.
        final int left = this.left + contentView.getLeft();
        final int right = left + contentView.getWidth();
        final int top = this.top + contentView.getTop();
        final int bottom = top + contentView.getHeight();
        // Touches inside the content are left to the views themselves
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            return false;
        } else {
            // The event is copied so the original passed to the listener is not modified. An up
            // event is relabelled as an outside touch.
            final MotionEvent newEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Older platforms only detect outside touches as a down event beyond the touch slop
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                newEvent.setAction(MotionEvent.ACTION_DOWN);
                // Placing the point at -(slop+1) on both axes puts it just past the slop above and
                // left of the window.
                newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            view.performClick();
            return this.dialog.onTouchEvent(newEvent);
        }
    }
}
