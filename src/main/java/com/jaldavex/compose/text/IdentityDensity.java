/*
 * Coroutine context element whose motion duration scale is fixed at 1, so animations under it keep
 * their normal duration. The context operations plus, fold, minusKey and get all defer to the
 * interface's default implementations.
 */
package com.jaldavex.compose.text;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context element whose scale factor is always 1.
 */
final class IdentityDensity implements MotionDurationScale {

    /**
     * Shared singleton; the class holds no state, so one object serves every caller.
     */
    public static final IdentityDensity instance = new IdentityDensity();

    private IdentityDensity() {
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return MotionDurationScale.DefaultImpls.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public float getScaleFactor() {
        // A factor of 1 leaves durations unchanged, for example a 300 ms animation still takes 300
        // ms.
        return 1.0f;
    }
}
