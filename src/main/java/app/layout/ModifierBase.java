/*
 * Abstract base that makes a Compose modifier node also a layout modifier, adding no members.
 */
package app.layout;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutModifierNode;

abstract class ModifierBase extends Modifier.Node implements LayoutModifierNode {
}
