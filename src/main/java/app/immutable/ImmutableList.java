package app.immutable;

import java.util.Collection;
import java.util.List;

public interface ImmutableList extends ValidationMessages, ImmutableCollection {
    ImmutableList withAll(Collection elements);

    Builder toBuilder();

    /**
     * Builder exposes the full List interface, and build() returns the finished ImmutableList.
     */
    interface Builder extends List, Collection, x90.b_2 {
        ImmutableList build();
    }

    abstract class ImmutableLists {
        /**
         * Forwards directly to the shared default; the indices are not checked here.
         */
        public static ValidationMessages subList(ImmutableList list, int startIndex, int toIndex) {
            return ValidationMessages.ValidationMessagesDefaults.subList(list, startIndex, toIndex);
        }
    }
}
