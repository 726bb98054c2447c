/*
 * Provides one shared cubic Bézier easing with control points (0.22, 1) and (0.36, 1), reached
 * through the singleton's getCurve.
 */
package app.animation;

import androidx.compose.animation.core.CubicBezierEasing;

public final class Easings {
    public static final Easings INSTANCE = new Easings();
    private static final CubicBezierEasing CURVE = new CubicBezierEasing(0.22f, 1f, 0.36f, 1f);

    private Easings() {
    }

    public final CubicBezierEasing getCurve() {
        return CURVE;
    }
}
