/*
 * Unpacks a long-packed offset into an Android PointF, taking x from f_2.o and y from f_2.p.
 */
package com.jaldavex.compose.extensions;

import android.graphics.PointF;

import s0.f_2;

public abstract class OffsetExtensionsKt {

    public static final PointF toPointF(long offset) {
        return new PointF(f_2.o(offset), f_2.p(offset));
    }

}
