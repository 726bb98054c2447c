package app.compose.text;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.o1_2;
import androidx.compose.ui.platform.z0_2;

import com.jaldavex.sdk.extension.ContextExtensions;

import i1.d_2;
import i1.h_2;

public abstract class ResourceDimens {
    /**
     * Reads the system status bar height once and returns it converted by the current density. The
     * i argument is only forwarded to ComposerKt.S.
     */
    public static final float rememberStatusBarHeight(Composer composer, int i) {
        composer.startReplaceableGroup(2120846203);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2120846203, i, -1, "com.jaldavex.compose.resources.rememberStatusBarHeight (DimenExtension.kt:22)");
        }
        Context context = (Context) composer.consume(z0_2.g());
        d_2 density = (d_2) composer.consume(o1_2.e());
        composer.startReplaceableGroup(127922000);
        // The status bar height is converted once and remembered across recompositions
        Object remembered = composer.rememberedValue();
        // The value is computed only on the first pass. Nothing here keys on density or context,
        // so later changes to either are not picked up.
        if (remembered == Composer.a.a()) {
            remembered = h_2.d(density.v(ContextExtensions.getStatusBarHeight(context)));
            composer.updateRememberedValue(remembered);
        }
        float height = ((h_2) remembered).r();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return height;
    }
}
