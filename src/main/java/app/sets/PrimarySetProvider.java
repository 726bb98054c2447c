package app.sets;

import java.util.Set;

import n80.e_2;

public final class PrimarySetProvider implements n80.c_2 {

    /**
     * The holder defers creating the instance until getInstance is first called. JVM class
     * initialization makes that creation thread-safe.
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
        return (Set) e_2.c(app.sets.EmptySets.INSTANCE.getPrimarySets());
    }

    @Override
    public Set get() {
        return provideSets();
    }
}
