package app.ui.colors;

import android.os.Build;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.p_2;

import config.BettingSlipSystemTemplateViewState;

import units.SportDomainMapper;

/**
 * Holds only static members and, being abstract, cannot be instantiated directly. The body,
 * caption, label, subtitle, title22Default and title22Bold getters read the shared
 * defaultFontFamily, which is built once at class load. All other getters call createFontFamily,
 * so they get a new family on each call.
 */
public abstract class Typography {

    // Static (non-variable) family with six weights, each in both styles.
    private static final FontFamily defaultFontFamily = l_2.a(p_2.d(BettingSlipSystemTemplateViewState.fontStaticBlackNormal, FontWeight.b.h(), FontStyle.b.b(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticBlackItalic, FontWeight.b.h(), FontStyle.b.a(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticExtraBoldNormal, FontWeight.b.d(), FontStyle.b.b(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticExtraBoldItalic, FontWeight.b.d(), FontStyle.b.a(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticBoldNormal, FontWeight.b.f(), FontStyle.b.b(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticBoldItalic, FontWeight.b.f(), FontStyle.b.a(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticMediumNormal, FontWeight.b.e(), FontStyle.b.b(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticMediumItalic, FontWeight.b.e(), FontStyle.b.a(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticRegularNormal, FontWeight.b.b(), FontStyle.b.b(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticRegularItalic, FontWeight.b.b(), FontStyle.b.a(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticLightNormal, FontWeight.b.a(), FontStyle.b.b(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontStaticLightItalic, FontWeight.b.a(), FontStyle.b.a(), 0, 8, null));

    public static final TextStyle body16Regular() {
        // 16 with a line height from 20, which leaves a 4-unit gap.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(16);
        FontWeight regular = FontWeight.b.b();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        // In this TextStyle constructor the second argument is the size and the eighteenth the
        // line height. The remaining slots stay at 0L, 0 or null. Every getter here uses the same
        // argument layout.
        return new TextStyle(0L, emptyViewViewState, regular, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(20), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle body16Medium() {
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(16);
        FontWeight medium = FontWeight.b.e();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, medium, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(20), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle body14Regular() {
        // 14 with the same line height of 20 as body16, so 14 and 16 body text share a line pitch.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(14);
        FontWeight regular = FontWeight.b.b();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, regular, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(20), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle body14Medium() {
        // Same size and line height as body14Regular; only the weight differs.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(14);
        FontWeight medium = FontWeight.b.e();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, medium, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(20), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle body14Bold() {
        // Same metrics as body14Regular and body14Medium, with the weight the bold entries of
        // defaultFontFamily are registered under.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(14);
        FontWeight bold = FontWeight.b.f();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, bold, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(20), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle caption12Regular() {
        // 12 with a line height from 16.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(12);
        FontWeight regular = FontWeight.b.b();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, regular, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(16), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle caption12Medium() {
        // Same metrics as caption12Regular; only the weight differs.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(12);
        FontWeight medium = FontWeight.b.e();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, medium, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(16), null, null, null, 0, 0, null, 16646097, null);
    }

    // Variable font on API 26+, static fallback fonts below.
    public static final FontFamily createFontFamily() {
        FontFamily fontOf;
        // Font variation settings only take effect on Android API 26 and above, so older devices
        // load separate static files instead.
        if (Build.VERSION.SDK_INT >= 26) {
            // All four entries load the same fontVariable resource. Each entry's
            // FontVariation.Settings controls the axes that are drawn, while its weight and style
            // arguments are what a TextStyle is matched against. Changing one without the other
            // makes matching and rendering disagree.
            fontOf = l_2.a(p_2.b(BettingSlipSystemTemplateViewState.fontVariable, FontWeight.b.e(), FontStyle.b.a(), 0, new FontVariation.Settings(FontVariation.a.e(FontWeight.b.j().z()), FontVariation.a.d(90.0f), FontVariation.a.a("wdth", 400.0f)), 8, null), p_2.b(BettingSlipSystemTemplateViewState.fontVariable, FontWeight.b.b(), FontStyle.b.b(), 0, new FontVariation.Settings(FontVariation.a.e(FontWeight.b.l().z()), FontVariation.a.d(0.0f), FontVariation.a.a("wdth", 0.0f)), 8, null), p_2.b(BettingSlipSystemTemplateViewState.fontVariable, FontWeight.b.b(), FontStyle.b.a(), 0, new FontVariation.Settings(FontVariation.a.e(FontWeight.b.l().z()), FontVariation.a.d(90.0f), FontVariation.a.a("wdth", 0.0f)), 8, null), p_2.b(BettingSlipSystemTemplateViewState.fontVariable, FontWeight.b.c(), FontStyle.b.a(), 0, new FontVariation.Settings(FontVariation.a.e(FontWeight.b.m().z()), FontVariation.a.d(90.0f), FontVariation.a.a("wdth", 400.0f)), 8, null));
        } else {
            // These are the same four weight and style pairs as the API 26 branch, in the same
            // order. Keep both lists in step so every getter that uses this family resolves on
            // either path.
            fontOf = l_2.a(p_2.d(BettingSlipSystemTemplateViewState.fontFallbackMedium, FontWeight.b.e(), FontStyle.b.a(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontFallbackRegularNormal, FontWeight.b.b(), FontStyle.b.b(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontFallbackRegularItalic, FontWeight.b.b(), FontStyle.b.a(), 0, 8, null), p_2.d(BettingSlipSystemTemplateViewState.fontFallbackSemiboldItalic, FontWeight.b.c(), FontStyle.b.a(), 0, 8, null));
        }
        return fontOf;
    }

    public static final TextStyle headline28Semibold() {
        // 28 with a line height from 32. The family is rebuilt on every call, so it always matches
        // the running API level.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(28);
        FontWeight semibold = FontWeight.b.c();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, semibold, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(32), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle title22Semibold() {
        // 22 with a line height from 28.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(22);
        FontWeight semibold = FontWeight.b.c();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, semibold, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(28), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle title16Semibold() {
        // 16 with a line height from 18, tighter than body16Regular's 20.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(16);
        FontWeight semibold = FontWeight.b.c();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, semibold, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(18), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle display46Semibold() {
        // 46 with a line height from 50.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(46);
        FontWeight semibold = FontWeight.b.c();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, semibold, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(50), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle label10Regular() {
        // 10 with a line height from 12, the smallest size in this set.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(10);
        FontWeight regular = FontWeight.b.b();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, regular, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(12), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle label10Medium() {
        // Same metrics as label10Regular; only the weight differs.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(10);
        FontWeight medium = FontWeight.b.e();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, medium, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(12), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle label10Bold() {
        // Same metrics as label10Regular, with the weight the bold entries of defaultFontFamily
        // use.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(10);
        FontWeight bold = FontWeight.b.f();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, bold, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(12), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle headline28Regular() {
        // Same metrics as headline28Semibold with the regular weight, which createFontFamily lists
        // for both style values.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(28);
        FontWeight regular = FontWeight.b.b();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, regular, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(32), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle title22Regular() {
        // 22 over 28, like title22Semibold.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(22);
        FontWeight regular = FontWeight.b.b();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, regular, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(28), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle title16Regular() {
        // 16 over 18, like title16Semibold.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(16);
        FontWeight regular = FontWeight.b.b();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, regular, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(18), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle display46Regular() {
        // 46 over 50, like display46Semibold.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(46);
        FontWeight regular = FontWeight.b.b();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, regular, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(50), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle display148Regular() {
        // 148 with a line height from 164, a 16-unit gap; this is the largest size here.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(148);
        FontWeight regular = FontWeight.b.b();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, regular, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(164), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle display106Regular() {
        // 106 with a line height from 118, a 12-unit gap.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(106);
        FontWeight regular = FontWeight.b.b();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, regular, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(118), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle display106Medium() {
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(106);
        FontWeight regular = FontWeight.b.b();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, regular, standard, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(118), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle display36Medium() {
        // 36 with a line height from 40.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(36);
        FontWeight medium = FontWeight.b.e();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, medium, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(40), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle headline28Medium() {
        // 28 over 32, using the medium weight that createFontFamily registers only with the style
        // value passed here.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(28);
        FontWeight medium = FontWeight.b.e();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, medium, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(32), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle title22Medium() {
        // 22 over 28, medium weight.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(22);
        FontWeight medium = FontWeight.b.e();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, medium, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(28), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle title16Medium() {
        // 16 over 18, medium weight.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(16);
        FontWeight medium = FontWeight.b.e();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, medium, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(18), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle display46Medium() {
        // 46 over 50, medium weight.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(46);
        FontWeight medium = FontWeight.b.e();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, medium, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(50), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle display148Medium() {
        // 148 over 164, medium weight.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(148);
        FontWeight medium = FontWeight.b.e();
        FontStyle slanted = FontStyle.c(FontStyle.b.a());
        FontFamily createFontFamily = createFontFamily();
        return new TextStyle(0L, emptyViewViewState, medium, slanted, null, createFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(164), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle title22Default() {
        // Same 22 over 28 metrics as the title22 getters above, but drawn from defaultFontFamily
        // with the standard style.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(22);
        FontWeight regular = FontWeight.b.b();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, regular, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(28), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle title22Bold() {
        // Like title22Default, with the weight of the bold entries in defaultFontFamily.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(22);
        FontWeight bold = FontWeight.b.f();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, bold, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(28), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle subtitle20Regular() {
        // 20 with a line height from 24.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(20);
        FontWeight regular = FontWeight.b.b();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, regular, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(24), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle subtitle18Regular() {
        // 18 with a line height from 20.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(18);
        FontWeight regular = FontWeight.b.b();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, regular, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(20), null, null, null, 0, 0, null, 16646097, null);
    }

    public static final TextStyle subtitle18Medium() {
        // Same metrics as subtitle18Regular; only the weight differs.
        long emptyViewViewState = SportDomainMapper.emptyViewViewState(18);
        FontWeight medium = FontWeight.b.e();
        FontStyle standard = FontStyle.c(FontStyle.b.b());
        FontFamily pellaDexDataSource = defaultFontFamily;
        return new TextStyle(0L, emptyViewViewState, medium, standard, null, pellaDexDataSource, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SportDomainMapper.emptyViewViewState(20), null, null, null, 0, 0, null, 16646097, null);
    }
}
