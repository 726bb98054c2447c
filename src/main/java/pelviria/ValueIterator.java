/*
 * Yields the second slot of each two-slot pair in the buffer, checking the modification count
 * before advancing.
 */
package pelviria;

import checks.ModificationGuard;

public final class ValueIterator extends PelviRiaDataIterator {
    @Override
    public Object next() {
        ModificationGuard.checkModCount(getModCount());
        setIndex(getIndex() + 2);
        return getBuffer()[getIndex() - 1];
    }
}
