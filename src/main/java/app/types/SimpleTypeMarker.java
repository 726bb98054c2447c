/*
 * Adds no members to KotlinTypeMarker; many ShareButtonViewState queries accept it.
 */
package app.types;

public interface SimpleTypeMarker extends KotlinTypeMarker {
}
