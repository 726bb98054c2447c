/*
 * Yields the first slot of each two-slot key-value pair in the buffer, checking the modification
 * count first.
 */
package pelviria;

import checks.ModificationGuard;

public final class KeyIterator extends PelviRiaDataIterator {
    @Override
    public Object next() {
        ModificationGuard.checkModCount(getModCount());
        setIndex(getIndex() + 2);
        return getBuffer()[getIndex() - 2];
    }
}
