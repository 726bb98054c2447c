package app.provider;

/**
 * The options that OptionsProvider builds anew on each get(); its callers use no member of them.
 */
public final class AddressFieldState {
}
