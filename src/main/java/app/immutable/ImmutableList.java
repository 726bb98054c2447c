/*
 * Describes a list that extends both the Kotlin immutable list and ImmutableCollection. withAll
 * takes a collection and returns an ImmutableList, and toBuilder returns a mutable Builder whose
 * build gives back an ImmutableList.
 */
package app.immutable;

import java.util.Collection;
import java.util.List;

public interface ImmutableList extends kotlinx.collections.immutable.ImmutableList, ImmutableCollection {
    ImmutableList withAll(Collection elements);

    Builder toBuilder();

    interface Builder extends List, Collection, kotlin.jvm.internal.markers.KMutableList {
        ImmutableList build();
    }

    abstract class ImmutableLists {
        /**
         * Static Java entry point to the subList default that the Kotlin ImmutableList interface
         * provides through DefaultImpls, covering startIndex up to toIndex.
         */
        public static kotlinx.collections.immutable.ImmutableList subList(ImmutableList list, int startIndex, int toIndex) {
            return kotlinx.collections.immutable.ImmutableList.DefaultImpls.subList(list, startIndex, toIndex);
        }
    }
}
