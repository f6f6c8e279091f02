/*
 * Marker type that is both a Transform and an Identity.
 */
package app.functional;

public interface Source extends Transform, Identity {
}
