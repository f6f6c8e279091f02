/*
 * Describes a layout along a main and a cross axis: an implementation turns main and cross bounds
 * into constraints returned as a long, reads a placeable's size on each axis, fills child
 * positions through arrange and builds the final MeasureResult from the placeables and those
 * positions.
 */
package app.layout;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.MeasureResult;

public interface ArrangementStrategy {
    /**
     * Bit 16 of mask marks the boolean as omitted, so mask 16 with flag true still passes false; a
     * non-null superCall throws UnsupportedOperationException.
     */
    public static long createConstraints$default(ArrangementStrategy arrangementStrategy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, boolean flag, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createConstraints-xF2OJ5Q");
        }
        return arrangementStrategy.createConstraints(mainAxisMin, crossAxisMin, mainAxisMax, crossAxisMax, (mask & 16) != 0 ? false : flag);
    }

    long createConstraints(int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, boolean flag);

    int crossAxisSize(Placeable placeable);

    MeasureResult measure(Placeable[] placeables, MeasureScope measureScope, int size, int[] sizes, int mainSize, int crossSize, int[] positions, int offset, int start, int end);

    int mainAxisSize(Placeable placeable);

    void arrange(int totalSize, int[] size, int[] outPosition, MeasureScope measureScope);
}
