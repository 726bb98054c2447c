/*
 * Yields map entries from a buffer that holds keys and values in alternating slots, checking the
 * modification count before each step.
 */
package pelviria;

import java.util.Map;
import checks.ModificationGuard;

public final class EntryIterator extends PelviRiaDataIterator {
    @Override
    public Map.Entry next() {
        ModificationGuard.checkModCount(getModCount());
        setIndex(getIndex() + 2);
        return new MapEntry(getBuffer()[getIndex() - 2], getBuffer()[getIndex() - 1]);
    }
}
