package app.ui;

import android.view.View;

import collections.Intrinsics;
import graphics.Insets;
import view.ViewCompat;
import view.WindowInsetsCompat;

public abstract class ViewPaddingUtils {

	public static final void applyBottomPadding(View view, int extraPadding) {
		Intrinsics.f(view, "<this>");
		// A view holds a single insets listener, so the apply* methods on the same view replace
		// each other.
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> ViewPaddingUtils.updateBottomPadding(extraPadding, v, insets));
	}

	/**
	 * Bit 1 of mask means extraPadding was omitted, so it defaults to 0.
	 */
	public static void applyBottomPadding(View view, int extraPadding, int mask, Object marker) {
		if ((mask & 1) != 0) {
			extraPadding = 0;
		}
		applyBottomPadding(view, extraPadding);
	}

	private static final WindowInsetsCompat updateBottomPadding(int extraPadding, View view, WindowInsetsCompat insets) {
		Intrinsics.f(view, "view");
		Intrinsics.f(insets, "insets");
		Insets systemGestureInsets = insets.f(WindowInsetsCompat.Type.h());
		Intrinsics.e(systemGestureInsets, "getInsets(...)");
		Insets statusBarInsets = insets.f(WindowInsetsCompat.Type.c());
		Intrinsics.e(statusBarInsets, "getInsets(...)");
		Insets navigationBarInsets = insets.f(WindowInsetsCompat.Type.b());
		Intrinsics.e(navigationBarInsets, "getInsets(...)");
		// Example: gesture 24, navigation 48, status 0 and extraPadding 16 give 48 + 16 = 64.
		int bottomPadding = Math.max(systemGestureInsets.d,
				Math.max(navigationBarInsets.d, statusBarInsets.d)
		) + extraPadding;
		// Left, top and right keep their values. Bottom is overwritten on each dispatch, so layout
		// bottom padding is lost and repeated dispatches do not accumulate.
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
		// The insets are returned unchanged, so nothing is consumed here.
		return insets;
	}

	public static final void applyHorizontalPadding(View view) {
		Intrinsics.f(view, "<this>");
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> ViewPaddingUtils.updateHorizontalPadding(v, insets));
	}

	private static final WindowInsetsCompat updateHorizontalPadding(View view, WindowInsetsCompat insets) {
		Intrinsics.f(view, "view");
		Intrinsics.f(insets, "insets");
		Insets systemGestureInsets = insets.f(WindowInsetsCompat.Type.h());
		Intrinsics.e(systemGestureInsets, "getInsets(...)");
		Insets navigationBarInsets = insets.f(WindowInsetsCompat.Type.b());
		Intrinsics.e(navigationBarInsets, "getInsets(...)");
		// Each side takes the larger of the gesture and navigation-bar values. Top and bottom
		// padding are kept.
		int startPadding = Math.max(systemGestureInsets.a, navigationBarInsets.a);
		int endPadding = Math.max(systemGestureInsets.c, navigationBarInsets.c);
		view.setPadding(startPadding, view.getPaddingTop(), endPadding, view.getPaddingBottom());
		return insets;
	}

	public static final void applyTopPadding(View view) {
		Intrinsics.f(view, "<this>");
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> ViewPaddingUtils.updateTopPadding(v, insets));
	}

	private static final WindowInsetsCompat updateTopPadding(View view, WindowInsetsCompat insets) {
		Intrinsics.f(view, "view");
		Intrinsics.f(insets, "insets");
		Insets systemGestureInsets = insets.f(WindowInsetsCompat.Type.h());
		Intrinsics.e(systemGestureInsets, "getInsets(...)");
		Insets navigationBarInsets = insets.f(WindowInsetsCompat.Type.b());
		Intrinsics.e(navigationBarInsets, "getInsets(...)");
		// Top reads only gesture and navigation-bar insets; status-bar insets are not used here.
		int topPadding = Math.max(systemGestureInsets.b, navigationBarInsets.b);
		int startPadding = Math.max(systemGestureInsets.a, navigationBarInsets.a);
		int endPadding = Math.max(systemGestureInsets.c, navigationBarInsets.c);
		view.setPadding(startPadding, topPadding, endPadding, view.getPaddingBottom());
		return insets;
	}

}
