/*
 * Padding contract in which start and end depend on layout direction while top and bottom do not.
 */
package app.layout;

import androidx.compose.ui.unit.LayoutDirection;

public interface PaddingValues {
    float calculateBottomPadding();

    float calculateStartPadding(LayoutDirection layoutDirection);

    float calculateTopPadding();

    float calculateEndPadding(LayoutDirection layoutDirection);
}
