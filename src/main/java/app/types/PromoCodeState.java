package app.types;

/**
 * Marks a type constructor (the constructor that getTypeConstructor gives and AddressFieldState and IntersectionType extend).
 */
public interface PromoCodeState {
}
