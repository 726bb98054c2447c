package app.sets;

import java.util.Set;

import kotlin.collections.v0_2;

/**
 * Singleton. Both getters return whatever v0_2.e() yields, evaluated again on each call.
 */
public final class EmptySets {
    public static final EmptySets INSTANCE = new EmptySets();

    public final Set getPrimarySets() {
        return v0_2.e();
    }

    public final Set getSecondarySets() {
        return v0_2.e();
    }

    private EmptySets() {
    }
}
