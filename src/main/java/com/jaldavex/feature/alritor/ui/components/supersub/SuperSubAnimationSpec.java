/*
 * Singleton exposing one CubicBezierEasing curve, built once at class load with control points
 * (0.51, 0.93) and (1.0, 0.08); every getSpring call returns that same object.
 */
package com.jaldavex.feature.alritor.ui.components.supersub;

import androidx.compose.animation.core.CubicBezierEasing;

public final class SuperSubAnimationSpec {
    public static final SuperSubAnimationSpec INSTANCE = new SuperSubAnimationSpec();
    private static final CubicBezierEasing spring = new CubicBezierEasing(0.51f, 0.93f, 1.0f, 0.08f);

    private SuperSubAnimationSpec() {
    }

    public final CubicBezierEasing getSpring() {
        return spring;
    }
}
