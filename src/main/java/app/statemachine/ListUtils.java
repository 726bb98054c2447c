/*
 * Appends an element to a list and hands back that element, so it can be used inline.
 */
package app.statemachine;

import java.util.List;

public abstract class ListUtils {
    public static final Object addAndReturn(final List $this$addAndReturn, final Object obj) {
        // Returns obj itself, not the boolean that List.add reports.
        return addValue($this$addAndReturn, obj);
    }

    private static final Object addValue(final List $this$addVal, final Object element) {
        $this$addVal.add(element);
        return element;
    }
}
