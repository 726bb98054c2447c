/*
 * Supplies PictureInPictureManager objects through the javax.inject Provider interface. The
 * provider is one shared static instance, while get() calls createPipState(), which builds a new
 * manager on every request.
 */
package com.jaldavex.streaming.pip;

import javax.inject.Provider;

public final class PipProvider implements Provider {

    public static final PipProvider instance = new PipProvider();

    private PipProvider() {
    }

    public static final PipProvider getInstance() {
        return PipProvider.instance;
    }

    public static final PictureInPictureManager createPipState() {
        return new PictureInPictureManager();
    }

    @Override
    public PictureInPictureManager get() {
        return PipProvider.createPipState();
    }
}
