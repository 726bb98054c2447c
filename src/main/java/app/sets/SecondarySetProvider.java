/*
 * Dagger factory for the secondary set: get and provideSets both return EmptySets' secondary set,
 * passed through Preconditions.checkNotNullFromProvides, which throws on null.
 */
package app.sets;

import java.util.Set;

import dagger.internal.Preconditions;

public final class SecondarySetProvider implements dagger.internal.Factory {

    /**
     * The holder class delays building the singleton until getInstance first runs; class
     * initialization makes that thread safe.
     */
    private abstract static class SecondarySetHolder {
        private static final SecondarySetProvider instance = new SecondarySetProvider();

        static SecondarySetProvider getInstance() {
            return instance;
        }
    }

    public static SecondarySetProvider getInstance() {
        return SecondarySetHolder.getInstance();
    }

    public static Set provideSets() {
        return (Set) Preconditions.checkNotNullFromProvides(app.sets.EmptySets.INSTANCE.getSecondarySets());
    }

    @Override
    public Set get() {
        return provideSets();
    }
}
