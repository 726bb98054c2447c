package com.jaldavex.feature.zenvaza.ui.common;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.w0_2;

import s0.l_2;

public abstract class ZenvazaShapes {
    /**
     * Each set mask bit replaces one argument with 0: bit 2 topSkew, 4 bottomSkew, 8 cornerRadius,
     * 16 inset, 32 topOffset. Bit 1 is never checked, so size is always used as passed.
     */
    public static Path zenvazaBadgePath$default(long size, float topSkew, float bottomSkew, float cornerRadius, float inset, float topOffset, int mask, Object marker) {
        if ((mask & 2) != 0) {
            topSkew = 0.0f;
        }
        if ((mask & 4) != 0) {
            bottomSkew = 0.0f;
        }
        if ((mask & 8) != 0) {
            cornerRadius = 0.0f;
        }
        if ((mask & 16) != 0) {
            inset = 0.0f;
        }
        if ((mask & 32) != 0) {
            topOffset = 0.0f;
        }
        return zenvazaBadgePath(size, topSkew, bottomSkew, cornerRadius, inset, topOffset);
    }

    // Skewed badge outline with rounded corners, inset from the given size.
    public static final Path zenvazaBadgePath(long size, float topSkew, float bottomSkew, float cornerRadius, float inset, float topOffset) {
        Path path = w0_2.a();
        // With a skew of 0 and a nonzero other operand, the division gives infinity, and atan
        // turns that into π/2 (about 1.571), so default skews still give finite angles.
        float topLeftAngle = (float) Math.atan(l_2.g(size) / (double) topSkew);
        float topRightAngle = (float) Math.atan(((double) bottomSkew) / l_2.g(size));
        float bottomLeftAngle = (float) Math.atan(((double) topSkew) / l_2.g(size));
        float bottomRightAngle = (float) Math.atan(l_2.g(size) / (double) bottomSkew);
        // Every coordinate is shifted by inset, which shrinks the outline equally on all sides.
        path.n((topSkew + inset) - (((float) Math.cos((double) topLeftAngle)) * cornerRadius), (topOffset + inset) + (((float) Math.sin((double) topLeftAngle)) * cornerRadius));
        path.e(topSkew + inset, topOffset + inset, (topSkew + inset) + cornerRadius, topOffset + inset);
        path.t((l_2.i(size) - cornerRadius) - inset, topOffset + inset);
        path.e(l_2.i(size) - inset, topOffset + inset, (l_2.i(size) - (((float) Math.sin((double) topRightAngle)) * cornerRadius)) - inset, (topOffset + inset) + (((float) Math.cos((double) topRightAngle)) * cornerRadius));
        path.t(((l_2.i(size) - bottomSkew) + (((float) Math.cos((double) bottomRightAngle)) * cornerRadius)) - inset, (l_2.g(size) - (((float) Math.sin((double) bottomRightAngle)) * cornerRadius)) - inset);
        path.e((l_2.i(size) - bottomSkew) - inset, l_2.g(size) - inset, ((l_2.i(size) - bottomSkew) - cornerRadius) - inset, l_2.g(size) - inset);
        path.t(inset + cornerRadius, l_2.g(size) - inset);
        path.e(inset, l_2.g(size) - inset, inset + (((float) Math.sin((double) bottomLeftAngle)) * cornerRadius), (l_2.g(size) - (((float) Math.cos((double) bottomLeftAngle)) * cornerRadius)) - inset);
        path.close();
        return path;
    }
}
