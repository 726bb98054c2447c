/*
 * A TypeProjection subtype that declares no members of its own; asCapturedType yields it.
 */
package app.types;

public interface CapturedType extends TypeProjection {
}
