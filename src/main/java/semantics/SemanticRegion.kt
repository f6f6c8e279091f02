/*
 * Wraps an android.graphics.Region behind SemanticRegionApi and maps Compose IntRect values to and
 * from it. set replaces the region's contents, while difference and intersect change it in place
 * and return Region.op's result, which is true when the resulting region is non-empty.
 */
package semantics

import android.graphics.Region
import androidx.compose.ui.graphics.toComposeIntRect
import androidx.compose.ui.unit.IntRect

internal class SemanticRegion : SemanticRegionApi {
    private val region = Region()
    override fun set(rect: IntRect) {
        region.set(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun difference(rect: IntRect): Boolean = region.op(
        rect.left,
        rect.top,
        rect.right,
        rect.bottom,
        Region.Op.DIFFERENCE
    )

    override fun intersect(other: SemanticRegionApi): Boolean =
        region.op((other as SemanticRegion).region, Region.Op.INTERSECT)

    override fun getBounds(): IntRect = region.bounds.toComposeIntRect()

    override val isEmpty: Boolean
        get() = region.isEmpty
}

// The region contract SemanticRegion implements (its library counterpart is not public).
internal interface SemanticRegionApi {
    fun set(rect: IntRect)
    fun difference(rect: IntRect): Boolean
    fun intersect(other: SemanticRegionApi): Boolean
    fun getBounds(): IntRect
    val isEmpty: Boolean
}
