package com.jaldavex.feature.zenvaza.ui.common;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.jaldavex.compose.extensions.Marker;
import com.jaldavex.compose.extensions.UiStyle;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.lazy.r_2;

import app.ui.theme.ThemeColorsKt;

/* compiled from: ZenvazaAnnotatedStringExtensions.kt */
public abstract class ZenvazaAnnotatedStringExtensionsKt {
    /**
     * This must run inside composition, because the amber colour is read from the current theme
     * and follows it.
     */
    public static final List getZenvazaColorStyling(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(785048920);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(785048920, $changed, -1, "com.jaldavex.feature.zenvaza.ui.common.getZenvazaColorStyling (ZenvazaAnnotatedStringExtensions.kt:14)");
        }
        // Text tagged "sankacolor" gets amber, so the tag string must match the marker used in the
        // annotated text exactly.
        List zenvazaColorStyling = CollectionsKt.listOf(r_2.a(new Marker.TagMarker("sankacolor"), new UiStyle.ColorFullUiStyle(ThemeColorsKt.getAmber(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable)), null)));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return zenvazaColorStyling;
    }
}
