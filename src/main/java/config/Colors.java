/*
 * Holds the four separator colour ids: soft, its alternate, strong and light, each a separate
 * resource.
 */
package config;

/**
 * Colour resources of the separators.
 */
public final class Colors {
    public static final int separatorSoft = R.color.separator_soft;
    public static final int separatorSoftAlt = R.color.separator_soft_alt;
    public static final int separatorStrong = R.color.separator_strong;
    public static final int separatorLight = R.color.separator_light;

    private Colors() {
    }
}
