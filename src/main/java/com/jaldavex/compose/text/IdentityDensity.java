package com.jaldavex.compose.text;

import androidx.compose.ui.j_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context element whose scale factor is always 1.
 */
final class IdentityDensity implements j_2 {

    public static final IdentityDensity instance = new IdentityDensity();

    private IdentityDensity() {
    }

    @Override
    public CoroutineContext H(CoroutineContext context) {
        return j_2.a_2.d(this, context);
    }

    @Override
    public <R> R f0(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) j_2.a_2.a(this, initial, operation);
    }

    @Override
    public CoroutineContext e0(CoroutineContext.b_2<?> key) {
        return j_2.a_2.c(this, key);
    }

    @Override
    public CoroutineContext.Element f(CoroutineContext.b_2 key) {
        return j_2.a_2.b(this, key);
    }

    /**
     * Fixed at 1.0f regardless of device, unlike a density read from the composition.
     */
    @Override
    public float t() {
        return 1.0f;
    }
}
