package app.animation;

import androidx.compose.animation.core.v_2;

public final class Easings {
    public static final Easings INSTANCE = new Easings();
    /**
     * Created once, so getCurve always returns this same shared instance.
     */
    private static final v_2 CURVE = new v_2(0.22f, 1f, 0.36f, 1f);

    private Easings() {
    }

    public final v_2 getCurve() {
        return CURVE;
    }
}
