package app.strings;

/**
 * Compile-time constants: callers inline these values, so changing one means recompiling its
 * callers.
 */
public abstract class StringIds {
    public static final int stringResOne = 2132019134;
    public static final int stringResTwo = 2132019137;
    public static final int stringResThree = 2132020231;
}
