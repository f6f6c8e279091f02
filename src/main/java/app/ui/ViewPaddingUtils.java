/*
 * Installs window-insets listeners that pad a view so its content clears system bars and gesture
 * areas. On every insets dispatch, each listener sets one or more padding edges to the largest of
 * the relevant inset types and keeps the remaining edges as they are. A view holds only one such
 * listener, so calling two apply methods on the same view leaves only the last one active. The
 * insets are returned unconsumed.
 */
package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewPaddingUtils {

	public static final void applyBottomPadding(View view, int extraPadding) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		// extraPadding is captured by the listener and added on every dispatch, not just the
		// first.
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> ViewPaddingUtils.updateBottomPadding(extraPadding, v, insets));
	}

	public static void applyBottomPadding(View view) {
		applyBottomPadding(view, 0);
	}

	public static void applyBottomPadding(View view, int extraPadding, int mask, Object marker) {
		// Bit 1 of mask marks extraPadding as omitted and resets it to 0.
		if ((mask & 1) != 0) {
			extraPadding = 0;
		}
		applyBottomPadding(view, extraPadding);
	}

	private static final WindowInsetsCompat updateBottomPadding(int extraPadding, View view, WindowInsetsCompat insets) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(insets, "insets");
		Insets systemGestureInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures());
		Intrinsics.checkNotNullExpressionValue(systemGestureInsets, "getInsets(...)");
		Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
		Intrinsics.checkNotNullExpressionValue(statusBarInsets, "getInsets(...)");
		Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
		Intrinsics.checkNotNullExpressionValue(navigationBarInsets, "getInsets(...)");
		// Takes the largest bottom inset of the three types, then adds the extra; for example
		// gesture 48, navigation 24, status 0 and extra 8 give 56.
		int bottomPadding = Math.max(systemGestureInsets.bottom,
				Math.max(navigationBarInsets.bottom, statusBarInsets.bottom)
		) + extraPadding;
		// The bottom edge is overwritten, not added to, so any bottom padding from the layout is
		// lost and repeated dispatches never accumulate.
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
		return insets;
	}

	public static final void applyHorizontalPadding(View view) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> ViewPaddingUtils.updateHorizontalPadding(v, insets));
	}

	private static final WindowInsetsCompat updateHorizontalPadding(View view, WindowInsetsCompat insets) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(insets, "insets");
		Insets systemGestureInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures());
		Intrinsics.checkNotNullExpressionValue(systemGestureInsets, "getInsets(...)");
		Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
		Intrinsics.checkNotNullExpressionValue(navigationBarInsets, "getInsets(...)");
		// Each side takes the larger of the gesture and navigation-bar insets; for example gesture
		// left 30 and navigation left 0 give 30.
		int startPadding = Math.max(systemGestureInsets.left, navigationBarInsets.left);
		int endPadding = Math.max(systemGestureInsets.right, navigationBarInsets.right);
		// Left and right padding from the layout are replaced outright; only top and bottom keep
		// their existing values.
		view.setPadding(startPadding, view.getPaddingTop(), endPadding, view.getPaddingBottom());
		return insets;
	}

	public static final void applyTopPadding(View view) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> ViewPaddingUtils.updateTopPadding(v, insets));
	}

	private static final WindowInsetsCompat updateTopPadding(View view, WindowInsetsCompat insets) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(insets, "insets");
		Insets systemGestureInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures());
		Intrinsics.checkNotNullExpressionValue(systemGestureInsets, "getInsets(...)");
		Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
		Intrinsics.checkNotNullExpressionValue(navigationBarInsets, "getInsets(...)");
		int topPadding = Math.max(systemGestureInsets.top, navigationBarInsets.top);
		int startPadding = Math.max(systemGestureInsets.left, navigationBarInsets.left);
		int endPadding = Math.max(systemGestureInsets.right, navigationBarInsets.right);
		// Also sets left and right, so this one listener covers the top and both sides. The bottom
		// edge keeps its current padding.
		view.setPadding(startPadding, topPadding, endPadding, view.getPaddingBottom());
		return insets;
	}

}
