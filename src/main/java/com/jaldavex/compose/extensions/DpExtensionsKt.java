/*
 * Composable helper that turns a float dp into an int by consuming a composition value from the
 * composer and calling its o0 with the dp.
 */
package com.jaldavex.compose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.o1_2;

import i1.d_2;

public abstract class DpExtensionsKt {

    public static final int toPx(float dp, Composer composer, int changed) {
        composer.startReplaceableGroup(-2103901179);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2103901179, changed, -1, "com.jaldavex.compose.extensions.toPx (DpExtensions.kt:11)");
        }
        int px = ((d_2) composer.consume(o1_2.e())).o0(dp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group must close before the method returns, matching the start at the top, or the
        // composer's group nesting is left unbalanced.
        composer.endReplaceableGroup();
        return px;
    }

}
