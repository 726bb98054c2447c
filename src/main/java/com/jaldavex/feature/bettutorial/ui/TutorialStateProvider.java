/*
 * A dagger Factory singleton whose get and createState both build a new TutorialDateFactory on
 * every call, so no instance is shared between callers.
 */
package com.jaldavex.feature.bettutorial.ui;

public final class TutorialStateProvider implements dagger.internal.Factory {
    public static final TutorialStateProvider INSTANCE = new TutorialStateProvider();

    public static final TutorialStateProvider getInstance() {
        return INSTANCE;
    }

    private TutorialStateProvider() {}

    @Override
    public TutorialDateFactory get() {
        return createState();
    }

    public static final TutorialDateFactory createState() {
        return new TutorialDateFactory();
    }
}
