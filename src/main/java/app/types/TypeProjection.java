/*
 * Adds no members to KotlinTypeMarker; captured-type and bound queries accept it.
 */
package app.types;

public interface TypeProjection extends KotlinTypeMarker {
}
