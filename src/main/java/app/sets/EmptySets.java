/*
 * Singleton whose primary and secondary set getters each return an empty read-only Kotlin set.
 */
package app.sets;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySets {
    public static final EmptySets INSTANCE = new EmptySets();

    public final Set getPrimarySets() {
        return SetsKt.emptySet();
    }

    public final Set getSecondarySets() {
        return SetsKt.emptySet();
    }

    private EmptySets() {
    }
}
