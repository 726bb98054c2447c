/*
 * Holds font resource ids for the text styles: twelve static faces (six weights, each italic and
 * normal), one variable face and four fallback faces. Callers load each id themselves, so the
 * class only maps names to ids.
 */
package config;

/**
 * Font ids of the text styles: static faces by weight and style, the variable face and the
 * fallbacks older devices load instead.
 */
public final class BettingSlipSystemTemplateViewState {
    /**
     * The fallback set covers only medium, regular in both styles and semibold italic, and
     * semibold appears only here, not among the static faces.
     */
    public static final int fontFallbackMedium = R.font.font_fallback_medium;
    public static final int fontFallbackRegularItalic = R.font.font_fallback_regular_italic;
    public static final int fontFallbackRegularNormal = R.font.font_fallback_regular_normal;
    public static final int fontFallbackSemiboldItalic = R.font.font_fallback_semibold_italic;
    /**
     * The static faces pair each weight with Italic and Normal; the variable face at the end is a
     * single id.
     */
    public static final int fontStaticBlackItalic = R.font.font_static_black_italic;
    public static final int fontStaticBlackNormal = R.font.font_static_black_normal;
    public static final int fontStaticBoldItalic = R.font.font_static_bold_italic;
    public static final int fontStaticBoldNormal = R.font.font_static_bold_normal;
    public static final int fontStaticExtraBoldItalic = R.font.font_static_extra_bold_italic;
    public static final int fontStaticExtraBoldNormal = R.font.font_static_extra_bold_normal;
    public static final int fontStaticLightItalic = R.font.font_static_light_italic;
    public static final int fontStaticLightNormal = R.font.font_static_light_normal;
    public static final int fontStaticMediumItalic = R.font.font_static_medium_italic;
    public static final int fontStaticMediumNormal = R.font.font_static_medium_normal;
    public static final int fontStaticRegularItalic = R.font.font_static_regular_italic;
    public static final int fontStaticRegularNormal = R.font.font_static_regular_normal;
    public static final int fontVariable = R.font.font_variable;
}
