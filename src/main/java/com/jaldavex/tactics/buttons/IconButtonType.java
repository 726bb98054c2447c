/*
 * Maps each icon button style constant to the colors it draws with, reading them from the current
 * Material theme during composition. Five getters cover the content, loading, background, pressed
 * background and selected background colors. Each one switches on the constant, reads the theme's
 * Colors and passes them to one named color-scheme function. Each branch runs inside its own
 * replaceable composer group with a distinct key, and each getter is wrapped in trace start and
 * end calls while Compose tracing is on. The content getter returns a nullable Color object, while
 * the other four return packed long color values for every constant.
 */
package com.jaldavex.tactics.buttons;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.ui.colors.ColorSchemeKt;
import app.ui.colors.ColorValuesKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The twelve constants form six base styles, each with an ALT twin. ALT mostly selects the Alt
 * variant of the same theme color. For example, GHOST_TERTIARY takes ghostBackground while
 * GHOST_TERTIARY_ALT takes ghostBackgroundAlt.
 */
public enum IconButtonType {
    PRIMARY,
    PRIMARY_ALT,
    TERTIARY,
    TERTIARY_ALT,
    GHOST_PRIMARY,
    GHOST_PRIMARY_ALT,
    GHOST_SECONDARY,
    GHOST_SECONDARY_ALT,
    GHOST_TERTIARY,
    GHOST_TERTIARY_ALT,
    GHOST_DEFAULT_ICON_ONLY,
    GHOST_DEFAULT_ICON_ONLY_ALT;

    /**
     * Holds the constants as a read-only list in declaration order, built once from values() when
     * the enum class initializes.
     */
    private static final EnumEntries<IconButtonType> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the icon or label color for this style, or null for the two icon-only ghost types.
     * It must be called while composing with the active Composer, because the theme colors are
     * read through it. The int is only forwarded to the trace start call. For example,
     * GHOST_PRIMARY yields primaryAltContent and TERTIARY_ALT yields primaryContent.
     */
    public final Color getContentColor(Composer composer, int i) {
        Color color;
        // Tracing is checked on both entry and exit, so a traceEventStart here is always matched
        // by the traceEventEnd before the return. Throwing paths skip that end call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1476850675, i, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-contentColor> (IconButton.kt:87)");
        }
        // Each case opens a replaceable group with its own key and closes it before break. The
        // composer can then tell which branch ran in an earlier composition when the constant
        // changes between recompositions.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(-448961958);
                // The theme's Colors are read inside the group, so the lookup belongs to this
                // branch's slot. The long from the color-scheme function is passed through boxed
                // to get the Color object this method returns.
                color = ColorValuesKt.boxed(ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(-448961886);
                color = ColorValuesKt.boxed(ColorSchemeKt.primaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(-448961822);
                color = ColorValuesKt.boxed(ColorSchemeKt.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(-448961757);
                // TERTIARY_ALT takes primaryContent here, not a tertiary color. getLoadingColor
                // makes the same choice for this constant, so the spinner and the content match.
                color = ColorValuesKt.boxed(ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(-448961683);
                // GHOST_PRIMARY shares primaryAltContent with PRIMARY_ALT. GHOST_PRIMARY_ALT and
                // GHOST_SECONDARY_ALT both fall back to primaryContent.
                color = ColorValuesKt.boxed(ColorSchemeKt.primaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(-448961610);
                color = ColorValuesKt.boxed(ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(-448961534);
                color = ColorValuesKt.boxed(ColorSchemeKt.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(-448961462);
                color = ColorValuesKt.boxed(ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(-448961387);
                color = ColorValuesKt.boxed(ColorSchemeKt.ghostTertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(-448961315);
                color = ColorValuesKt.boxed(ColorSchemeKt.ghostTertiaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY:
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                // Icon-only ghost types have no content color of their own.
                composer.startReplaceableGroup(-1032895125);
                composer.endReplaceableGroup();
                color = null;
                break;
            // Every constant has a case above, so this branch runs only for a value matching none
            // of them. It still opens and closes a group before throwing
            // NoWhenBranchMatchedException, so the composer's group nesting stays balanced.
            default:
                composer.startReplaceableGroup(-448965604);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null from the icon-only branch passes through unchanged; nothing here substitutes a
        // default color.
        return color;
    }

    /**
     * Returns the idle background as a packed color value, and it covers every constant, including
     * both icon-only types. Filled styles take their own primary or tertiary background, and all
     * ghost styles share two colors. Non-ALT ghosts take ghostBackground and ALT ghosts take
     * ghostBackgroundAlt.
     */
    public final long getBackgroundColor(Composer composer, int i) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1242758799, i, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-backgroundColor> (IconButton.kt:122)");
        }
        // As in getContentColor, each branch owns a separate group key, and the theme read happens
        // between its start and end calls.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(1147984008);
                color = ColorSchemeKt.primaryBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(1147984074);
                color = ColorSchemeKt.primaryBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(1147984140);
                color = ColorSchemeKt.tertiaryBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(1147984208);
                color = ColorSchemeKt.tertiaryBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(1147984280);
                // GHOST_PRIMARY, GHOST_SECONDARY, GHOST_TERTIARY and GHOST_DEFAULT_ICON_ONLY all
                // resolve to ghostBackground. At rest, these ghost styles differ only through
                // their content color.
                color = ColorSchemeKt.ghostBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(1147984350);
                color = ColorSchemeKt.ghostBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(1147984421);
                color = ColorSchemeKt.ghostBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(1147984493);
                color = ColorSchemeKt.ghostBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(1147984563);
                color = ColorSchemeKt.ghostBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(1147984634);
                color = ColorSchemeKt.ghostBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Unlike getContentColor, the icon-only types get a real background here, with
            // ghostBackground or its Alt variant, so they draw one.
            case GHOST_DEFAULT_ICON_ONLY:
                composer.startReplaceableGroup(1147984713);
                color = ColorSchemeKt.ghostBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                composer.startReplaceableGroup(1147984793);
                color = ColorSchemeKt.ghostBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Reachable only if this matches no case. The empty group keeps the composer's group
            // stack balanced before the exception leaves the method.
            default:
                composer.startReplaceableGroup(1147978437);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // This is reached only after a case assigned color, so the trace end never runs without a
        // resolved value.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Returns the background to show while the button is pressed, again as a packed color value
     * for every constant. The mapping mirrors getBackgroundSelectedColor constant for constant,
     * with Pressed in place of Selected in each color-scheme function name.
     */
    public final long getBackgroundPressedColor(Composer composer, int i) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2090080723, i, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-backgroundPressedColor> (IconButton.kt:139)");
        }
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(1111410035);
                color = ColorSchemeKt.primaryBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(1111410108);
                color = ColorSchemeKt.primaryBackgroundPressedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(1111410181);
                color = ColorSchemeKt.tertiaryBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(1111410256);
                color = ColorSchemeKt.tertiaryBackgroundPressedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // GHOST_PRIMARY is the one ghost style with its own pressed color,
            // ghostPrimaryBackgroundPressed. The other non-ALT ghosts share
            // ghostBackgroundPressed.
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(1111410335);
                color = ColorSchemeKt.ghostPrimaryBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Every ALT ghost style, GHOST_PRIMARY_ALT included, shares ghostBackgroundPressedAlt.
            // Only the non-ALT primary ghost is treated differently.
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(1111410412);
                color = ColorSchemeKt.ghostBackgroundPressedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(1111410490);
                color = ColorSchemeKt.ghostBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(1111410578);
                color = ColorSchemeKt.ghostBackgroundPressedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(1111410655);
                color = ColorSchemeKt.ghostBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(1111410742);
                color = ColorSchemeKt.ghostBackgroundPressedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // The icon-only pair follow the other ghosts: ghostBackgroundPressed for the plain one
            // and ghostBackgroundPressedAlt for the ALT one.
            case GHOST_DEFAULT_ICON_ONLY:
                composer.startReplaceableGroup(1111410828);
                color = ColorSchemeKt.ghostBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                composer.startReplaceableGroup(1111410924);
                color = ColorSchemeKt.ghostBackgroundPressedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(1111403489);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Returns the background for the selected state, for every constant. Filled styles use their
     * own Selected colors, and ghost styles use ghostBackgroundSelected or its Alt variant.
     * GHOST_PRIMARY is the exception and takes ghostPrimaryBackgroundSelected.
     */
    public final long getBackgroundSelectedColor(Composer composer, int i) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1266216517, i, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-backgroundSelectedColor> (IconButton.kt:156)");
        }
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(-1670168453);
                color = ColorSchemeKt.primaryBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(-1670168379);
                color = ColorSchemeKt.primaryBackgroundSelectedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(-1670168305);
                color = ColorSchemeKt.tertiaryBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(-1670168229);
                color = ColorSchemeKt.tertiaryBackgroundSelectedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Paired with the pressed getter: GHOST_PRIMARY has a dedicated selected color, while
            // GHOST_PRIMARY_ALT falls back to the shared ghostBackgroundSelectedAlt.
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(-1670168149);
                color = ColorSchemeKt.ghostPrimaryBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(-1670168071);
                color = ColorSchemeKt.ghostBackgroundSelectedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(-1670167992);
                color = ColorSchemeKt.ghostBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(-1670167903);
                color = ColorSchemeKt.ghostBackgroundSelectedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(-1670167825);
                color = ColorSchemeKt.ghostBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(-1670167737);
                color = ColorSchemeKt.ghostBackgroundSelectedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // The icon-only types share the ghost selected colors, so selecting one looks like
            // selecting GHOST_SECONDARY or GHOST_SECONDARY_ALT.
            case GHOST_DEFAULT_ICON_ONLY:
                composer.startReplaceableGroup(-1670167650);
                color = ColorSchemeKt.ghostBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                composer.startReplaceableGroup(-1670167553);
                color = ColorSchemeKt.ghostBackgroundSelectedAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-1670176086);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Returns the color for the loading indicator as a packed value. For the first ten constants
     * it picks the same theme color as getContentColor, but without boxing. For example,
     * GHOST_TERTIARY gives ghostTertiaryContent in both.
     */
    public final long getLoadingColor(Composer composer, int i) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1275697901, i, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-loadingColor> (IconButton.kt:105)");
        }
        // The last two cases differ from getContentColor: the icon-only types get a real loading
        // color here, even though their content color is null.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(-1368430627);
                color = ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(-1368430555);
                color = ColorSchemeKt.primaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(-1368430491);
                color = ColorSchemeKt.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(-1368430426);
                color = ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(-1368430352);
                color = ColorSchemeKt.primaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(-1368430279);
                color = ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(-1368430203);
                color = ColorSchemeKt.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(-1368430131);
                color = ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(-1368430056);
                color = ColorSchemeKt.ghostTertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(-1368429984);
                color = ColorSchemeKt.ghostTertiaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // GHOST_DEFAULT_ICON_ONLY takes tertiaryContent, the same loading color as TERTIARY
            // and GHOST_SECONDARY.
            case GHOST_DEFAULT_ICON_ONLY:
                composer.startReplaceableGroup(-1368429904);
                color = ColorSchemeKt.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // GHOST_DEFAULT_ICON_ONLY_ALT takes primaryContent, like the other ALT styles that
            // fall back to it: TERTIARY_ALT, GHOST_PRIMARY_ALT and GHOST_SECONDARY_ALT.
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                composer.startReplaceableGroup(-1368429824);
                color = ColorSchemeKt.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Runs only if this matches none of the twelve cases above; the group is balanced
            // before the throw.
            default:
                composer.startReplaceableGroup(-1368435207);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The value is a plain long, so callers must treat it as a packed color, not as a Color
        // object.
        return color;
    }
}
