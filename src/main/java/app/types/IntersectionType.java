/*
 * A PromoCodeState subtype that declares no members of its own.
 */
package app.types;

public interface IntersectionType extends PromoCodeState {
}
