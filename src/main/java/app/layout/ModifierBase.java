package app.layout;

import modifier.Modifier;

import node.LayoutModifierNode;

/**
 * Package-private base combining Modifier.Node with LayoutModifierNode; it adds no members.
 */
abstract class ModifierBase extends Modifier.Node implements LayoutModifierNode {
}
