package pointer

import androidx.compose.ui.input.pointer.PointerIcon

/**
 * Pointer icon identified by an Android pointer icon type constant.
 */
data class AndroidPointerIcon(val type: Int) : PointerIcon
