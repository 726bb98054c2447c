/*
 * Dagger factory for the primary set: get and provideSets both return EmptySets' primary set,
 * passed through Preconditions.checkNotNullFromProvides, which throws on null.
 */
package app.sets;

import java.util.Set;

import dagger.internal.Preconditions;

public final class PrimarySetProvider implements dagger.internal.Factory {

    /**
     * The holder class defers creating the singleton until getInstance first runs, relying on
     * class initialization for thread safety.
     */
    private abstract static class PrimarySetHolder {
        private static final PrimarySetProvider instance = new PrimarySetProvider();

        static PrimarySetProvider getInstance() {
            return instance;
        }
    }

    public static PrimarySetProvider getInstance() {
        return PrimarySetHolder.getInstance();
    }

    public static Set provideSets() {
        return (Set) Preconditions.checkNotNullFromProvides(app.sets.EmptySets.INSTANCE.getPrimarySets());
    }

    @Override
    public Set get() {
        return provideSets();
    }
}
