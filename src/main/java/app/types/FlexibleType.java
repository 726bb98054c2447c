/*
 * A SimpleTypeMarker subtype with no members; ShareButtonViewState converts to it via
 * asFlexibleType.
 */
package app.types;

public interface FlexibleType extends SimpleTypeMarker {
}
