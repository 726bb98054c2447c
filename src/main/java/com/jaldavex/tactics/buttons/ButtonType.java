/*
 * Gives each of ten button styles its colors for several states from the current Material theme,
 * and tells whether a style is one of the two ghost styles. Every color getter follows one
 * sequence: open an outer replaceable group on the passed Composer, start a trace event when a
 * trace is in progress, switch on the constant and, in most cases, read one ColorSchemeKt token
 * inside an inner group, then end the trace, close the outer group and return the color as a long.
 * The getters share no state and cache nothing; only isGhost works without a Composer.
 */
package com.jaldavex.tactics.buttons;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

/**
 * Ten styles, each paired with an _ALT partner. A new constant needs a case in all five color
 * getters, because any switch missing it falls to default and throws NoWhenBranchMatchedException
 * at runtime.
 */
public enum ButtonType {
    PRIMARY,
    PRIMARY_ALT,
    SECONDARY,
    SECONDARY_ALT,
    TERTIARY,
    TERTIARY_ALT,
    GHOST,
    GHOST_ALT,
    CASHOUT,
    CASHOUT_ALT;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Several styles share a content token: PRIMARY, TERTIARY_ALT and CASHOUT all use
     * strongContent, and PRIMARY_ALT and GHOST both use softContent. Changing one of those tokens
     * therefore moves every style that uses it.
     */
    public final long getContentColor(Composer composer, int changed) {
        long strongContent;
        // The outer group opened here is closed just before the return, after traceEventEnd. Any
        // new return or branch must keep start and end calls paired on the same composer.
        composer.startReplaceableGroup(-335258395);
        if (ComposerKt.isTraceInProgress()) {
            // The changed argument reaches only this trace call, so it does not affect which color
            // is chosen. Tracing happens only while a trace is in progress.
            ComposerKt.traceEventStart(-335258395, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-contentColor> (Button.kt:250)");
        }
        // A Java switch over this enum, where a constant with no case falls to default. Each case
        // reads MaterialTheme colors inside its own replaceable group with a distinct key, so the
        // composer can tell branches apart between recompositions.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(-2031061090);
                // getColors reads the Colors of the MaterialTheme in scope at this point of
                // composition, so the same constant can give different colors under different
                // themes.
                strongContent = ColorSchemeKt.strongContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(-2031061018);
                strongContent = ColorSchemeKt.softContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(-2031060953);
                strongContent = ColorSchemeKt.secondaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(-2031060884);
                strongContent = ColorSchemeKt.secondaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(-2031060818);
                // TERTIARY is the only style whose content uses accentContent, the token
                // BannerType uses for MULTIPLUS text.
                strongContent = ColorSchemeKt.accentContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(-2031060753);
                strongContent = ColorSchemeKt.strongContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST:
                composer.startReplaceableGroup(-2031060687);
                strongContent = ColorSchemeKt.softContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_ALT:
                composer.startReplaceableGroup(-2031060622);
                // GHOST_ALT, SECONDARY_ALT and CASHOUT_ALT each have a dedicated content token,
                // while PRIMARY_ALT borrows softContent.
                strongContent = ColorSchemeKt.ghostAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT:
                composer.startReplaceableGroup(-2031060561);
                strongContent = ColorSchemeKt.strongContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(-2031060489);
                strongContent = ColorSchemeKt.cashoutAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Reached only by a constant without a case; it opens and closes an inner group before
            // throwing NoWhenBranchMatchedException.
            default:
                composer.startReplaceableGroup(-2031071037);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Ends the trace under the same check that started it, keeping start and end paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The outer group is closed last, matching its opening first. This runs only on the normal
        // path, since the default case throws before reaching it.
        composer.endReplaceableGroup();
        return strongContent;
    }

    /**
     * Unlike the content color, every style here has its own background token, so changing one
     * affects only that style. The group and trace sequence matches getContentColor.
     */
    public final long getBackgroundColor(Composer composer, int changed) {
        long primaryBackground;
        composer.startReplaceableGroup(-1479096221);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1479096221, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundColor> (Button.kt:265)");
        }
        // Each case calls a background token named for its style. PRIMARY_ALT, for example, reads
        // primaryAltBackground rather than sharing PRIMARY's token.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(1616140949);
                primaryBackground = ColorSchemeKt.primaryBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(1616141015);
                primaryBackground = ColorSchemeKt.primaryAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(1616141082);
                primaryBackground = ColorSchemeKt.secondaryBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(1616141152);
                primaryBackground = ColorSchemeKt.secondaryAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(1616141220);
                primaryBackground = ColorSchemeKt.tertiaryBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(1616141288);
                primaryBackground = ColorSchemeKt.tertiaryAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST:
                composer.startReplaceableGroup(1616141352);
                primaryBackground = ColorSchemeKt.ghostBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_ALT:
                composer.startReplaceableGroup(1616141414);
                primaryBackground = ColorSchemeKt.ghostAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT:
                composer.startReplaceableGroup(1616141477);
                primaryBackground = ColorSchemeKt.cashoutBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(1616141543);
                primaryBackground = ColorSchemeKt.cashoutAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Same fallback as getContentColor: an uncovered constant closes its inner group and
            // then throws.
            default:
                composer.startReplaceableGroup(1616130238);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The outer group closes after the trace end, on the normal path only.
        composer.endReplaceableGroup();
        return primaryBackground;
    }

    /**
     * Color for the selected state, one token per style. It follows the same sequence as the other
     * getters: outer group, optional trace, then a per-case inner group.
     */
    public final long getBackgroundSelectedColor(Composer composer, int changed) {
        long primarySelectedBackground;
        composer.startReplaceableGroup(-1857895763);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1857895763, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundSelectedColor> (Button.kt:311)");
        }
        // As in getBackgroundColor, each of the ten cases reads its own selected-state token, so
        // no two styles share a selected color token.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(992852666);
                primarySelectedBackground = ColorSchemeKt.primarySelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(992852740);
                primarySelectedBackground = ColorSchemeKt.primaryAltSelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(992852815);
                primarySelectedBackground = ColorSchemeKt.secondarySelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(992852893);
                primarySelectedBackground = ColorSchemeKt.secondaryAltSelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(992852969);
                primarySelectedBackground = ColorSchemeKt.tertiarySelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(992853045);
                primarySelectedBackground = ColorSchemeKt.tertiaryAltSelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST:
                composer.startReplaceableGroup(992853117);
                primarySelectedBackground = ColorSchemeKt.ghostSelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_ALT:
                composer.startReplaceableGroup(992853187);
                primarySelectedBackground = ColorSchemeKt.ghostAltSelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT:
                composer.startReplaceableGroup(992853258);
                primarySelectedBackground = ColorSchemeKt.cashoutSelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(992853332);
                primarySelectedBackground = ColorSchemeKt.cashoutAltSelectedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(992839587);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return primarySelectedBackground;
    }

    /**
     * Pressed-state background with its own token per style. The structure matches
     * getBackgroundSelectedColor and differs only in the token functions and group keys.
     */
    public final long getBackgroundPressedColor(Composer composer, int changed) {
        long primaryPressedBackground;
        composer.startReplaceableGroup(260399813);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(260399813, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundPressedColor> (Button.kt:280)");
        }
        // The cases mirror the selected switch: each style reads the pressed token named for it,
        // wrapped in its own inner group.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(781676701);
                primaryPressedBackground = ColorSchemeKt.primaryPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(781676774);
                primaryPressedBackground = ColorSchemeKt.primaryAltPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(781676848);
                primaryPressedBackground = ColorSchemeKt.secondaryPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(781676925);
                primaryPressedBackground = ColorSchemeKt.secondaryAltPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(781677000);
                primaryPressedBackground = ColorSchemeKt.tertiaryPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(781677075);
                primaryPressedBackground = ColorSchemeKt.tertiaryAltPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST:
                composer.startReplaceableGroup(781677146);
                primaryPressedBackground = ColorSchemeKt.ghostPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_ALT:
                composer.startReplaceableGroup(781677215);
                primaryPressedBackground = ColorSchemeKt.ghostAltPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT:
                composer.startReplaceableGroup(781677285);
                primaryPressedBackground = ColorSchemeKt.cashoutPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(781677358);
                primaryPressedBackground = ColorSchemeKt.cashoutAltPressedBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(781665224);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // The trace end is guarded by the same check as the start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return primaryPressedBackground;
    }

    /**
     * True only for GHOST and GHOST_ALT. It builds a two-element list each call and checks
     * membership, so it needs no Composer. The same two constants get a constant color instead of
     * a theme token in getBackgroundCountdownColor.
     */
    public final boolean isGhost() {
        return CollectionsKt.listOf(new ButtonType[]{GHOST, GHOST_ALT}).contains(this);
    }

    /**
     * Picks one of two theme tokens: darkCountdown for PRIMARY, PRIMARY_ALT, SECONDARY_ALT,
     * TERTIARY and CASHOUT, and lightCountdown for SECONDARY, TERTIARY_ALT and CASHOUT_ALT. The
     * ghost styles read no theme color.
     */
    public final long getBackgroundCountdownColor(Composer composer, int changed) {
        long darkCountdown;
        composer.startReplaceableGroup(-879775067);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-879775067, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundCountdownColor> (Button.kt:295)");
        }
        // There are three possible outcomes: darkCountdown, lightCountdown, or a fixed color for
        // ghosts. An _ALT partner does not always take the opposite token; PRIMARY and
        // PRIMARY_ALT, for example, both take darkCountdown.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(134658420);
                darkCountdown = ColorSchemeKt.darkCountdown(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(134658492);
                darkCountdown = ColorSchemeKt.darkCountdown(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(134658562);
                // SECONDARY is the only style without an _ALT suffix that gets lightCountdown.
                darkCountdown = ColorSchemeKt.lightCountdown(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(134658637);
                darkCountdown = ColorSchemeKt.darkCountdown(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(134658706);
                darkCountdown = ColorSchemeKt.darkCountdown(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(134658779);
                darkCountdown = ColorSchemeKt.lightCountdown(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // GHOST and GHOST_ALT fall through to one shared case. Its inner group is opened and
            // closed empty, and the color is computed after it without reading the theme.
            case GHOST:
            case GHOST_ALT:
                composer.startReplaceableGroup(134659016);
                composer.endReplaceableGroup();
                // ColorKt.Color(int) reads its argument as ARGB, so 0 has zero alpha. The result
                // is a fully transparent color that is the same under every theme.
                darkCountdown = ColorKt.Color(0);
                break;
            case CASHOUT:
                composer.startReplaceableGroup(134658848);
                darkCountdown = ColorSchemeKt.darkCountdown(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(134658920);
                darkCountdown = ColorSchemeKt.lightCountdown(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // As in the other getters, an uncovered constant closes an inner group and then
            // throws.
            default:
                composer.startReplaceableGroup(134646105);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // The trace end and the outer group close run in that order for every case, including the
        // ghost case that skipped the theme.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        // Returned as a long, the raw form of a Compose Color.
        return darkCountdown;
    }
}
