/*
 * Iterates chars from first toward last by step, precomputing the last reachable code so that
 * nextChar stops exactly there.
 */
package chars.range

class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    /**
     * Example: first 'a' (97), last 'e' (101) and step 3 give 101 - 4 % 3 = 100, so the iterator
     * yields 'a' then 'd'.
     */
    private val end = if (step > 0 && first <= last) last.code - (last.code - first.code) % step
        else if (step < 0 && first >= last) last.code + (first.code - last.code) % -step
        else last.code
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first.code else end

    override fun hasNext() = hasMore

    override fun nextChar(): Char {
        val value = next
        // Reaching end returns the final element once and clears hasMore, so a further call throws.
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
