/*
 * A SimpleTypeMarker subtype that adds no members; asClassifierType yields it.
 */
package app.types;

public interface ClassifierType extends SimpleTypeMarker {
}
