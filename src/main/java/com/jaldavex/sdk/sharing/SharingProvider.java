/*
 * Supplies ViewScreenshotter objects through the javax.inject Provider interface. The shared
 * static provider instance builds nothing itself; get() calls createSharing(), which returns a new
 * ViewScreenshotter each time.
 */
package com.jaldavex.sdk.sharing;

import javax.inject.Provider;

public final class SharingProvider implements Provider {

    public static final SharingProvider instance = new SharingProvider();

    private SharingProvider() {
    }

    public static final SharingProvider getInstance() {
        return SharingProvider.instance;
    }

    public static final ViewScreenshotter createSharing() {
        return new ViewScreenshotter();
    }

    @Override
    public ViewScreenshotter get() {
        return SharingProvider.createSharing();
    }
}
