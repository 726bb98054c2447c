package persistent.trie

import persistent.internal.checkPrecondition

/**
 * Walks one node's buffer, where key-value pairs fill [0, end) and child nodes fill [end, size).
 */
internal abstract class TrieNodeIterator : Iterator<Any?> {

    // The buffer holds key-value entries up to [end], followed by child nodes.
    protected var buffer: Array<Any?> = TrieNode.EMPTY.buffer
        private set
    private var end = 0             // end of the key-value entries in the current array
    protected var index = 0         // next index to consider within the current array

    val currentValue: Any?
        get() {
            checkPrecondition(hasCurrentValue)
            return buffer[index + 1]
        }

    val currentNode: TrieNode
        get() {
            checkPrecondition(hasNextNode)
            return buffer[index] as TrieNode
        }

    val hasCurrentValue: Boolean
        get() = index < end

    val hasNextNode: Boolean
        get() {
            val size = buffer.size
            // Nodes come after all entries, so this only holds once the entries are consumed.
            checkPrecondition(index >= end)
            return index < size
        }

    override fun hasNext(): Boolean = hasCurrentValue

    /**
     * Advances by a whole pair, so index stays on a key slot.
     */
    fun skipEntry() {
        checkPrecondition(hasCurrentValue)
        index += 2
    }

    fun advanceNode() {
        checkPrecondition(hasNextNode)
        index += 1
    }

    /**
     * Starts at the first entry of the new buffer.
     */
    fun resetBuffer(buffer: Array<Any?>, bufferEnd: Int) {
        setBufferState(buffer, bufferEnd, 0)
    }

    fun setBufferState(newBuffer: Array<Any?>, newEnd: Int, newIndex: Int) {
        buffer = newBuffer
        end = newEnd
        index = newIndex
    }
}
