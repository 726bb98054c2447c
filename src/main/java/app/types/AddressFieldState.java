/*
 * Declares no members of its own; it only refines PromoCodeState as a distinct type.
 */
package app.types;

public interface AddressFieldState extends PromoCodeState {
}
