/*
 * Dagger factory kept as a single shared instance; it has no dependencies and hands out a freshly
 * constructed ZenvazaBoxViewStateFactory on request.
 */
package com.jaldavex.feature.zenvaza.ui.common.sankabox;

public final class ZenvazaBoxProvider implements dagger.internal.Factory {
    public static final ZenvazaBoxProvider INSTANCE = new ZenvazaBoxProvider();

    private ZenvazaBoxProvider() {
    }

    public static final ZenvazaBoxProvider getInstance() {
        return INSTANCE;
    }

    public static final ZenvazaBoxViewStateFactory create() {
        return new ZenvazaBoxViewStateFactory();
    }

    /**
     * Each call builds a new instance, and nothing is cached between calls.
     */
    @Override
    public ZenvazaBoxViewStateFactory get() {
        return create();
    }
}
