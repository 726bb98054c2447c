/*
 * Maps each of five banner kinds to an icon drawable and to three colors taken from the current
 * Material theme. The icon lookup is a plain branch that needs no composer. The color getters
 * share one sequence: open an outer replaceable group, start a trace event if a trace is in
 * progress, read one ColorSchemeKt token inside a per-branch inner group, end the trace, close the
 * outer group, and return the color as a long. Nothing is cached, so each call reads the theme in
 * scope at that point of composition.
 */
package com.jaldavex.tactics.banners;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import resources.R;
import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;

public enum BannerType {
    POSITIVE,
    WARNING,
    NEGATIVE,
    INFORMATIVE,
    MULTIPLUS;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Plain lookup of a drawable resource id from R. It takes no Composer, so unlike the color
     * getters it can be called outside composable code; an unmatched constant throws
     * NoWhenBranchMatchedException.
     */
    public final int getIconResId() {
        if (this == POSITIVE) {
            return R.drawable.ds_ic_ticket_check;
        }
        if (this == WARNING) {
            return R.drawable.ds_ic_exclamation_mark;
        }
        if (this == NEGATIVE) {
            return R.drawable.ds_competition_champions_league;
        }
        if (this == INFORMATIVE) {
            return R.drawable.ds_globe;
        }
        if (this == MULTIPLUS) {
            return R.drawable.ds_logo_multi_plus;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Needs the active Composer, so call it only from composable code. The changed argument feeds
     * only the trace call and has no effect on which color comes back.
     */
    public final long getBackgroundColor(Composer composer, int changed) {
        long positiveBannerBackground;
        // The outer group opened here is closed just before the return, after the trace end. Any
        // new exit path must close it too, or the composer's group nesting goes out of step.
        composer.startReplaceableGroup(562291689);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing runs only while a trace is in progress, and the label string only names the
            // trace event.
            ComposerKt.traceEventStart(562291689, changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-backgroundColor> (Banner.kt:132)");
        }
        // Each branch reads the colors of the MaterialTheme in scope and passes them to one
        // ColorSchemeKt token function. That read sits in its own replaceable group with a
        // distinct key, so the composer can tell branches apart between recompositions.
        if (this == POSITIVE) {
            composer.startReplaceableGroup(-1588194528);
            positiveBannerBackground = ColorSchemeKt.positiveBannerBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == WARNING) {
            composer.startReplaceableGroup(-1588194458);
            positiveBannerBackground = ColorSchemeKt.warningBannerBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == NEGATIVE) {
            composer.startReplaceableGroup(-1588194388);
            positiveBannerBackground = ColorSchemeKt.negativeBannerBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == INFORMATIVE) {
            composer.startReplaceableGroup(-1588194314);
            positiveBannerBackground = ColorSchemeKt.informativeBannerBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == MULTIPLUS) {
            composer.startReplaceableGroup(-1588194239);
            positiveBannerBackground = ColorSchemeKt.multiplusBannerBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            // Reached only by a constant with no branch above; it still opens and closes an inner
            // group before throwing NoWhenBranchMatchedException.
            composer.startReplaceableGroup(-1588198838);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        // Ends the trace event only under the same check that started it, so start and end calls
        // stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return positiveBannerBackground;
    }

    /**
     * Same pattern as getBackgroundColor, but MULTIPLUS takes the general accentContent token, the
     * one ButtonType uses for TERTIARY content, while the other four kinds use banner text tokens.
     */
    public final long getTextColor(Composer composer, int changed) {
        long positiveBannerText;
        composer.startReplaceableGroup(808858411);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(808858411, changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-textColor> (Banner.kt:142)");
        }
        if (this == POSITIVE) {
            composer.startReplaceableGroup(1174007560);
            positiveBannerText = ColorSchemeKt.positiveBannerText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == WARNING) {
            composer.startReplaceableGroup(1174007624);
            positiveBannerText = ColorSchemeKt.warningBannerText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == NEGATIVE) {
            composer.startReplaceableGroup(1174007688);
            positiveBannerText = ColorSchemeKt.negativeBannerText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == INFORMATIVE) {
            composer.startReplaceableGroup(1174007756);
            positiveBannerText = ColorSchemeKt.informativeBannerText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == MULTIPLUS) {
            composer.startReplaceableGroup(1174007825);
            positiveBannerText = ColorSchemeKt.accentContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1174002795);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return positiveBannerText;
    }

    /**
     * Same group and trace pattern as the other color getters, with a banner icon token for each
     * of the five constants.
     */
    public final long getIconColor(Composer composer, int changed) {
        long positiveBannerIcon;
        composer.startReplaceableGroup(2071448211);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2071448211, changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-iconColor> (Banner.kt:152)");
        }
        if (this == POSITIVE) {
            composer.startReplaceableGroup(1373924320);
            positiveBannerIcon = ColorSchemeKt.positiveBannerIcon(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == WARNING) {
            composer.startReplaceableGroup(1373924381);
            positiveBannerIcon = ColorSchemeKt.warningBannerIcon(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == NEGATIVE) {
            composer.startReplaceableGroup(1373924442);
            positiveBannerIcon = ColorSchemeKt.negativeBannerIcon(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == INFORMATIVE) {
            composer.startReplaceableGroup(1373924507);
            positiveBannerIcon = ColorSchemeKt.informativeBannerIcon(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (this == MULTIPLUS) {
            composer.startReplaceableGroup(1373924573);
            positiveBannerIcon = ColorSchemeKt.multiplusBannerIcon(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1373919135);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return positiveBannerIcon;
    }
}
