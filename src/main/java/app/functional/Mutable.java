/*
 * Marker type joining Collection2 with Writable, adding no members.
 */
package app.functional;

import app.core.Writable;

public interface Mutable extends Collection2, Writable {
}
