package app.provider;

/**
 * The value that StubProvider builds anew on each get(); its callers use no member of it.
 */
public final class AmountViewState {
}
