/*
 * Dagger factory singleton that returns a new ConditionsSpecsFactory on every get call, with no
 * caching.
 */
package com.jaldavex.core.challenge.ui.conditions;

public final class ChallengeConditionsProvider implements dagger.internal.Factory {

    public static final ChallengeConditionsProvider instance = new ChallengeConditionsProvider();

    private ChallengeConditionsProvider() {
    }

    public static final ChallengeConditionsProvider getInstance() {
        return instance;
    }

    @Override
    public ConditionsSpecsFactory get() {
        return createInstance();
    }

    /**
     * Static entry point, so callers can build one without going through the factory instance.
     */
    public static final ConditionsSpecsFactory createInstance() {
        return new ConditionsSpecsFactory();
    }

}
