/*
 * Named Compose TextStyle set built from two font sources: a fixed twelve-face family created once
 * at class load, and createFontFamily, which builds a four-face family on each call and picks
 * variable or static font files by API level. Each sized getter builds a new TextStyle from a
 * size, weight, style, family and line height through TypographyFactories.textStyle. The upright
 * Regular, Medium and Bold getters use the fixed family, and the slanted Regular, Medium and
 * Semibold getters use createFontFamily. The short aliases forward to sized getters, and the four
 * static fields at the end hold styles computed once, during class initialisation.
 */
package app.ui.colors;

import android.os.Build;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamilyKt;

import config.BettingSlipSystemTemplateViewState;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static members and, being abstract, cannot be instantiated, so callers reach every
 * style through the class name.
 */
public abstract class Typography {

    // Static (non-variable) family with six weights, each in both styles.
    private static final FontFamily defaultFontFamily = FontFamilyKt.FontFamily(TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticBlackNormal, FontWeight.Companion.getBlack(), TypographyFactories.normalStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticBlackItalic, FontWeight.Companion.getBlack(), TypographyFactories.italicStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticExtraBoldNormal, FontWeight.Companion.getExtraBold(), TypographyFactories.normalStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticExtraBoldItalic, FontWeight.Companion.getExtraBold(), TypographyFactories.italicStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticBoldNormal, FontWeight.Companion.getBold(), TypographyFactories.normalStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticBoldItalic, FontWeight.Companion.getBold(), TypographyFactories.italicStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticMediumNormal, FontWeight.Companion.getMedium(), TypographyFactories.normalStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticMediumItalic, FontWeight.Companion.getMedium(), TypographyFactories.italicStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticRegularNormal, FontWeight.Companion.getNormal(), TypographyFactories.normalStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticRegularItalic, FontWeight.Companion.getNormal(), TypographyFactories.italicStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticLightNormal, FontWeight.Companion.getLight(), TypographyFactories.normalStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontStaticLightItalic, FontWeight.Companion.getLight(), TypographyFactories.italicStyle()));

    /**
     * Reads defaultFontFamily, so every call returns a new TextStyle that shares one FontFamily
     * instance; 16 sp text on a 20 sp line leaves 4 sp of leading.
     */
    public static final TextStyle body16Regular() {
        // getSp packs the number and its sp unit into the long that TextUnit wraps, which is why
        // the size is held as a long.
        long emptyViewViewState = TextUnitKt.getSp(16);
        FontWeight regular = FontWeight.Companion.getNormal();
        // normalStyle gives the upright FontStyle as its raw int; defaultFontFamily has upright
        // faces for Normal, Medium and Bold, so each upright getter here has an exact face.
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        // textStyle takes the size first and the line height last; the other TextStyle slots
        // stay at their defaults. Every getter here uses the same argument layout.
        return TypographyFactories.textStyle(emptyViewViewState, regular, standard, betBuilderDataSource, TextUnitKt.getSp(20));
    }

    /**
     * Differs from body16Regular only in the Medium weight, which pairs with the
     * fontStaticMediumNormal face of defaultFontFamily.
     */
    public static final TextStyle body16Medium() {
        long emptyViewViewState = TextUnitKt.getSp(16);
        FontWeight medium = FontWeight.Companion.getMedium();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, medium, standard, betBuilderDataSource, TextUnitKt.getSp(20));
    }

    /**
     * 14 sp on the same 20 sp line height as the 16 sp body styles, so this text gets 6 sp of
     * leading against 4 sp for body16.
     */
    public static final TextStyle body14Regular() {
        long emptyViewViewState = TextUnitKt.getSp(14);
        FontWeight regular = FontWeight.Companion.getNormal();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, regular, standard, betBuilderDataSource, TextUnitKt.getSp(20));
    }

    /**
     * The three body14 getters differ only in weight: Normal, Medium and Bold.
     */
    public static final TextStyle body14Medium() {
        long emptyViewViewState = TextUnitKt.getSp(14);
        FontWeight medium = FontWeight.Companion.getMedium();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, medium, standard, betBuilderDataSource, TextUnitKt.getSp(20));
    }

    /**
     * Bold pairs with the fontStaticBoldNormal face; no slanted getter asks for Bold, and
     * createFontFamily has no Bold face to serve one.
     */
    public static final TextStyle body14Bold() {
        long emptyViewViewState = TextUnitKt.getSp(14);
        FontWeight bold = FontWeight.Companion.getBold();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, bold, standard, betBuilderDataSource, TextUnitKt.getSp(20));
    }

    /**
     * 12 sp on a 16 sp line; caption() returns this same style, built anew on each call.
     */
    public static final TextStyle caption12Regular() {
        long emptyViewViewState = TextUnitKt.getSp(12);
        FontWeight regular = FontWeight.Companion.getNormal();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, regular, standard, betBuilderDataSource, TextUnitKt.getSp(16));
    }

    /**
     * Also evaluated once at class load to fill rewardImageLabel, which keeps that one instance
     * while direct calls return new ones.
     */
    public static final TextStyle caption12Medium() {
        long emptyViewViewState = TextUnitKt.getSp(12);
        FontWeight medium = FontWeight.Companion.getMedium();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, medium, standard, betBuilderDataSource, TextUnitKt.getSp(16));
    }

    // Variable font on API 26+, static fallback fonts below.
    public static final FontFamily createFontFamily() {
        // Not cached: every call builds a new FontFamily with four font entries, and each slanted
        // getter calls it every time it runs.
        FontFamily fontOf;
        // SDK_INT is read on every call; both branches declare the same four weight and style
        // pairs (Medium italic, Normal upright, Normal italic, SemiBold italic), so the slanted
        // getters find a matching entry on either side of API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            // All four entries load the one fontVariable file and differ only in FontVariation
            // settings: weights 500, 400, 400 and 600 from FontWeight W500, W400 and W600, slant
            // 90 for the three italic entries and 0 for the upright one, and the wdth axis at 400
            // for Medium and SemiBold but 0 for both Normal entries.
            fontOf = FontFamilyKt.FontFamily(TypographyFactories.font(BettingSlipSystemTemplateViewState.fontVariable, FontWeight.Companion.getMedium(), TypographyFactories.italicStyle(), new FontVariation.Settings(FontVariation.INSTANCE.weight(FontWeight.Companion.getW500().getWeight()), FontVariation.INSTANCE.slant(90.0f), FontVariation.INSTANCE.Setting("wdth", 400.0f))), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontVariable, FontWeight.Companion.getNormal(), TypographyFactories.normalStyle(), new FontVariation.Settings(FontVariation.INSTANCE.weight(FontWeight.Companion.getW400().getWeight()), FontVariation.INSTANCE.slant(0.0f), FontVariation.INSTANCE.Setting("wdth", 0.0f))), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontVariable, FontWeight.Companion.getNormal(), TypographyFactories.italicStyle(), new FontVariation.Settings(FontVariation.INSTANCE.weight(FontWeight.Companion.getW400().getWeight()), FontVariation.INSTANCE.slant(90.0f), FontVariation.INSTANCE.Setting("wdth", 0.0f))), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontVariable, FontWeight.Companion.getSemiBold(), TypographyFactories.italicStyle(), new FontVariation.Settings(FontVariation.INSTANCE.weight(FontWeight.Companion.getW600().getWeight()), FontVariation.INSTANCE.slant(90.0f), FontVariation.INSTANCE.Setting("wdth", 400.0f))));
        } else {
            // Below API 26 each pair gets its own static file and no FontVariation settings are
            // passed.
            fontOf = FontFamilyKt.FontFamily(TypographyFactories.font(BettingSlipSystemTemplateViewState.fontFallbackMedium, FontWeight.Companion.getMedium(), TypographyFactories.italicStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontFallbackRegularNormal, FontWeight.Companion.getNormal(), TypographyFactories.normalStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontFallbackRegularItalic, FontWeight.Companion.getNormal(), TypographyFactories.italicStyle()), TypographyFactories.font(BettingSlipSystemTemplateViewState.fontFallbackSemiboldItalic, FontWeight.Companion.getSemiBold(), TypographyFactories.italicStyle()));
        }
        return fontOf;
    }

    /**
     * Asks for SemiBold italic, which matches the fourth createFontFamily entry on either branch;
     * 28 sp text on a 32 sp line, and heading1() forwards here.
     */
    public static final TextStyle headline28Semibold() {
        long emptyViewViewState = TextUnitKt.getSp(28);
        FontWeight semibold = FontWeight.Companion.getSemiBold();
        int slanted = TypographyFactories.italicStyle();
        // Calling createFontFamily rather than reading a field means the API check and the family
        // allocation happen on every call of this getter.
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, semibold, slanted, createFontFamily, TextUnitKt.getSp(32));
    }

    /**
     * 22 sp SemiBold italic on a 28 sp line; both heading() and heading2() return this style, so
     * changing it changes both aliases.
     */
    public static final TextStyle title22Semibold() {
        long emptyViewViewState = TextUnitKt.getSp(22);
        FontWeight semibold = FontWeight.Companion.getSemiBold();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, semibold, slanted, createFontFamily, TextUnitKt.getSp(28));
    }

    /**
     * 16 sp on an 18 sp line, 2 sp of leading against the 4 sp the body16 styles get; bH3 caches
     * one instance of it at class load.
     */
    public static final TextStyle title16Semibold() {
        long emptyViewViewState = TextUnitKt.getSp(16);
        FontWeight semibold = FontWeight.Companion.getSemiBold();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, semibold, slanted, createFontFamily, TextUnitKt.getSp(18));
    }

    /**
     * The display sizes keep a tight line height: 46 sp on 50 sp here, a ratio near 1.09.
     */
    public static final TextStyle display46Semibold() {
        long emptyViewViewState = TextUnitKt.getSp(46);
        FontWeight semibold = FontWeight.Companion.getSemiBold();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, semibold, slanted, createFontFamily, TextUnitKt.getSp(50));
    }

    /**
     * The smallest size here, 10 sp on 12 sp; minimumTextStyle calls this during static
     * initialisation, after defaultFontFamily is already set.
     */
    public static final TextStyle label10Regular() {
        long emptyViewViewState = TextUnitKt.getSp(10);
        FontWeight regular = FontWeight.Companion.getNormal();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, regular, standard, betBuilderDataSource, TextUnitKt.getSp(12));
    }

    /**
     * labelMedium() forwards here; it keeps the 10 sp size and 12 sp line of label10Regular and
     * swaps in the Medium weight.
     */
    public static final TextStyle label10Medium() {
        long emptyViewViewState = TextUnitKt.getSp(10);
        FontWeight medium = FontWeight.Companion.getMedium();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, medium, standard, betBuilderDataSource, TextUnitKt.getSp(12));
    }

    /**
     * Bold at 10 sp picks the fontStaticBoldNormal face, the same face body14Bold uses at 14 sp.
     */
    public static final TextStyle label10Bold() {
        long emptyViewViewState = TextUnitKt.getSp(10);
        FontWeight bold = FontWeight.Companion.getBold();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, bold, standard, betBuilderDataSource, TextUnitKt.getSp(12));
    }

    /**
     * Normal weight with italic style matches the third createFontFamily entry: W400 with slant 90
     * on API 26+, or fontFallbackRegularItalic below.
     */
    public static final TextStyle headline28Regular() {
        long emptyViewViewState = TextUnitKt.getSp(28);
        FontWeight regular = FontWeight.Companion.getNormal();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, regular, slanted, createFontFamily, TextUnitKt.getSp(32));
    }

    /**
     * Regular counterpart of title22Semibold: same 22 sp size, 28 sp line and slanted family,
     * differing only in weight.
     */
    public static final TextStyle title22Regular() {
        long emptyViewViewState = TextUnitKt.getSp(22);
        FontWeight regular = FontWeight.Companion.getNormal();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, regular, slanted, createFontFamily, TextUnitKt.getSp(28));
    }

    /**
     * Slanted Regular at 16 sp on an 18 sp line; title16Medium and title16Semibold differ from it
     * only in weight.
     */
    public static final TextStyle title16Regular() {
        long emptyViewViewState = TextUnitKt.getSp(16);
        FontWeight regular = FontWeight.Companion.getNormal();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, regular, slanted, createFontFamily, TextUnitKt.getSp(18));
    }

    public static final TextStyle display46Regular() {
        long emptyViewViewState = TextUnitKt.getSp(46);
        FontWeight regular = FontWeight.Companion.getNormal();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, regular, slanted, createFontFamily, TextUnitKt.getSp(50));
    }

    /**
     * The largest size here: 148 sp on a 164 sp line, 16 sp of extra height, about 11 percent of
     * the size.
     */
    public static final TextStyle display148Regular() {
        long emptyViewViewState = TextUnitKt.getSp(148);
        FontWeight regular = FontWeight.Companion.getNormal();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, regular, slanted, createFontFamily, TextUnitKt.getSp(164));
    }

    /**
     * 106 sp on 118 sp, 12 sp of extra height; display106Medium keeps the same pair and swaps in
     * the Medium weight.
     */
    public static final TextStyle display106Regular() {
        long emptyViewViewState = TextUnitKt.getSp(106);
        FontWeight regular = FontWeight.Companion.getNormal();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, regular, slanted, createFontFamily, TextUnitKt.getSp(118));
    }

    public static final TextStyle display106Medium() {
        long emptyViewViewState = TextUnitKt.getSp(106);
        FontWeight medium = FontWeight.Companion.getMedium();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, medium, slanted, createFontFamily, TextUnitKt.getSp(118));
    }

    /**
     * The only 36 sp getter, 36 sp Medium italic on a 40 sp line; it resolves to the first
     * createFontFamily entry, W500 with slant 90 on API 26+.
     */
    public static final TextStyle display36Medium() {
        long emptyViewViewState = TextUnitKt.getSp(36);
        FontWeight medium = FontWeight.Companion.getMedium();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, medium, slanted, createFontFamily, TextUnitKt.getSp(40));
    }

    /**
     * headline() forwards here, so the short headline alias is Medium while heading1() resolves to
     * the SemiBold 28 sp style.
     */
    public static final TextStyle headline28Medium() {
        long emptyViewViewState = TextUnitKt.getSp(28);
        FontWeight medium = FontWeight.Companion.getMedium();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, medium, slanted, createFontFamily, TextUnitKt.getSp(32));
    }

    /**
     * 22 sp Medium italic; no alias points here, unlike title22Semibold behind heading() and
     * heading2().
     */
    public static final TextStyle title22Medium() {
        long emptyViewViewState = TextUnitKt.getSp(22);
        FontWeight medium = FontWeight.Companion.getMedium();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, medium, slanted, createFontFamily, TextUnitKt.getSp(28));
    }

    /**
     * 16 sp Medium italic on an 18 sp line; heading3() uses the SemiBold one instead.
     */
    public static final TextStyle title16Medium() {
        long emptyViewViewState = TextUnitKt.getSp(16);
        FontWeight medium = FontWeight.Companion.getMedium();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, medium, slanted, createFontFamily, TextUnitKt.getSp(18));
    }

    public static final TextStyle display46Medium() {
        long emptyViewViewState = TextUnitKt.getSp(46);
        FontWeight medium = FontWeight.Companion.getMedium();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, medium, slanted, createFontFamily, TextUnitKt.getSp(50));
    }

    /**
     * 148 sp Medium italic on 164 sp; like display148Regular, it calls createFontFamily afresh.
     */
    public static final TextStyle display148Medium() {
        long emptyViewViewState = TextUnitKt.getSp(148);
        FontWeight medium = FontWeight.Companion.getMedium();
        int slanted = TypographyFactories.italicStyle();
        FontFamily createFontFamily = createFontFamily();
        return TypographyFactories.textStyle(emptyViewViewState, medium, slanted, createFontFamily, TextUnitKt.getSp(164));
    }

    /**
     * Upright Normal 22 sp from defaultFontFamily on a 28 sp line, unlike title22Regular, which is
     * slanted and uses createFontFamily.
     */
    public static final TextStyle title22Default() {
        long emptyViewViewState = TextUnitKt.getSp(22);
        FontWeight regular = FontWeight.Companion.getNormal();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, regular, standard, betBuilderDataSource, TextUnitKt.getSp(28));
    }

    /**
     * Bold upright 22 sp; shares the 28 sp line height with every other 22 sp getter.
     */
    public static final TextStyle title22Bold() {
        long emptyViewViewState = TextUnitKt.getSp(22);
        FontWeight bold = FontWeight.Companion.getBold();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, bold, standard, betBuilderDataSource, TextUnitKt.getSp(28));
    }

    /**
     * The only 20 sp style, on a 24 sp line, giving 4 sp of leading.
     */
    public static final TextStyle subtitle20Regular() {
        long emptyViewViewState = TextUnitKt.getSp(20);
        FontWeight regular = FontWeight.Companion.getNormal();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, regular, standard, betBuilderDataSource, TextUnitKt.getSp(24));
    }

    /**
     * 18 sp on a 20 sp line; subtitle() forwards here.
     */
    public static final TextStyle subtitle18Regular() {
        long emptyViewViewState = TextUnitKt.getSp(18);
        FontWeight regular = FontWeight.Companion.getNormal();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, regular, standard, betBuilderDataSource, TextUnitKt.getSp(20));
    }

    /**
     * Medium-weight counterpart of subtitle18Regular, with the same 18 sp size and 20 sp line.
     */
    public static final TextStyle subtitle18Medium() {
        long emptyViewViewState = TextUnitKt.getSp(18);
        FontWeight medium = FontWeight.Companion.getMedium();
        int standard = TypographyFactories.normalStyle();
        FontFamily betBuilderDataSource = defaultFontFamily;
        return TypographyFactories.textStyle(emptyViewViewState, medium, standard, betBuilderDataSource, TextUnitKt.getSp(20));
    }

    // Short style names that callers use beside the sized ones above; each reads the sized style
    // of the same role.
    public static final TextStyle caption() {
        return caption12Regular();
    }

    public static final TextStyle subtitle() {
        return subtitle18Regular();
    }

    /**
     * headline() returns the Medium 28 sp style, while heading1() returns the SemiBold one; the
     * two names differ only in weight.
     */
    public static final TextStyle headline() {
        return headline28Medium();
    }

    /**
     * heading() and heading2() both return title22Semibold and so build the same style; heading()
     * is not the 28 sp one.
     */
    public static final TextStyle heading() {
        return title22Semibold();
    }

    public static final TextStyle heading1() {
        return headline28Semibold();
    }

    public static final TextStyle heading2() {
        return title22Semibold();
    }

    public static final TextStyle heading3() {
        return title16Semibold();
    }

    /**
     * Forwards to the 10 sp label, not to a 14 sp body style.
     */
    public static final TextStyle labelMedium() {
        return label10Medium();
    }

    // The smallest size in this set, as the floor of auto-sized text.
    public static final TextStyle minimumTextStyle = label10Regular();

    /**
     * Static fields initialise in textual order after defaultFontFamily, so the styles captured
     * here already see it; placed above that field, they would receive a null family. Each is
     * built once and then shared.
     */
    public static final TextStyle rewardImageLabel = caption12Medium();

    /**
     * Calls createFontFamily once at class load, so its family stays on the API-level branch
     * chosen then and is never rebuilt.
     */
    public static final TextStyle bH3 = title16Semibold();

    /**
     * Caches one body14Regular instance; later calls to body14Regular build separate TextStyle
     * objects.
     */
    public static final TextStyle mDefaultRegular = body14Regular();
}
