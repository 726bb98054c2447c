package persistent.trie

/**
 * Every helper builds and returns a new array and leaves the argument array unchanged.
 */
internal object TrieArrays {
    fun insertEntry(
      baseArray: Array<Any?>,
      leftEntryIndex: Int,
      key: Any?,
      value: Any?,
    ): Array<Any?> {
        return insertPair(baseArray, leftEntryIndex, key, value)
    }

    fun removeEntry(original: Array<Any?>, leftEntryIndex: Int): Array<Any?> {
        return removePair(original, leftEntryIndex)
    }

    fun removeValue(original: Array<Any?>, valueIndex: Int): Array<Any?> {
        return removeSingle(original, valueIndex)
    }

    /**
     * entryIndex is the key of the removed pair, and valueIndex is the slot just past where the
     * node lands.
     */
    fun replaceEntryWithNode(
      original: Array<Any?>,
      entryIndex: Int,
      valueIndex: Int,
      node: TrieNode,
    ): Array<Any?> {
        return replaceEntryPairWithNode(original, entryIndex, valueIndex, node)
    }

    /**
     * The slot at entryIndex is dropped, and the new pair lands at valueIndex, which must not be
     * after it.
     */
    fun insertEntryShifted(
      baseArray: Array<Any?>,
      entryIndex: Int,
      valueIndex: Int,
      key: Any?,
      value: Any?,
    ): Array<Any?> {
        return insertPairShifted(baseArray, entryIndex, valueIndex, key, value)
    }

    /**
     * Extracts the 5-bit index of [hashCode] that starts at bit [bitCount].
     *
     * @param hashCode The hash of a key within a trie.
     * @param bitCount The number of bits the hash is shifted right by.
     */
    fun extractBits(hashCode: Int, bitCount: Int): Int = (hashCode shr bitCount) and 31

    /**
     * Returns the expanded array, where the leftMost of the pair is at [leftEntryIndex], and the
     * rightMost is at [leftEntryIndex + 1]
     */
    private fun insertPair(
      original: Array<Any?>,
      leftEntryIndex: Int,
      leftMost: Any?,
      rightMost: Any?,
    ): Array<Any?> {
        // Adds room for one key and one value. Example: size 4, leftEntryIndex 2 gives size 6,
        // with old slots 2..3 moved to 4..5.
        val newSize = original.size + 2
        val newArray = arrayOfNulls<Any>(newSize)

        // 1. Copy entries before the insertion point.
        original.copyInto(destination = newArray, destinationOffset = 0, startIndex = 0, endIndex = leftEntryIndex)
        // 2. Copy the remaining entries two slots further to make space for the new pair.
        original.copyInto(
          destination = newArray,
          destinationOffset = leftEntryIndex + 2,
          startIndex = leftEntryIndex,
          endIndex = original.size,
        )

        // 3. Insert leftMost into the first of the freed entries.
        newArray[leftEntryIndex] = leftMost
        // 4. Insert rightMost into the second entry of the pair.
        newArray[leftEntryIndex + 1] = rightMost
        return newArray
    }

    /**
     * Returns a new array, where the key-value pair struct located at [leftEntryIndex] have been
     * removed (the array shrinks)
     */
    private fun removePair(baseArray: Array<Any?>, leftEntryIndex: Int): Array<Any?> {
        // leftEntryIndex must point at the key so that key and value go together. Example: size 6,
        // index 2 gives size 4, with slots 4..5 moved to 2..3.
        val insertPoint = leftEntryIndex
        val newSize = baseArray.size - 2
        val newArray = arrayOfNulls<Any>(newSize)

        // <=> System.arraycopy(baseArray, 0, newArray, 0, insertPoint);
        baseArray.copyInto(destination = newArray, destinationOffset = 0, startIndex = 0, endIndex = insertPoint)

        // <=> System.arraycopy(baseArray, insertPoint + 2, newArray, insertPoint, baseArray.length - (insertPoint + 2));
        baseArray.copyInto(
          destination = newArray,
          destinationOffset = insertPoint,
          startIndex = insertPoint + 2,
          endIndex = baseArray.size,
        )

        return newArray
    }

    /** Returns a new array that excludes the item at [valueIndex] */
    private fun removeSingle(original: Array<Any?>, valueIndex: Int): Array<Any?> {
        val index = valueIndex
        // Example: size 5, valueIndex 1 gives size 4, with slots 2..4 moved to 1..3.
        val newSize = original.size - 1
        val newArray = arrayOfNulls<Any>(newSize)
        // <=> System.arraycopy(baseArray, 0, newArray, 0, index);
        original.copyInto(destination = newArray, destinationOffset = 0, startIndex = 0, endIndex = index)

        // <=> System.arraycopy(
        //   baseArray, index + 1, newArray, index, baseArray.length - (index + 1));
        original.copyInto(
          destination = newArray,
          destinationOffset = index,
          startIndex = index + 1,
          endIndex = original.size,
        )

        return newArray
    }

    /**
     * Returns a copy of [original] that is one slot smaller, in which the pair at [leftEntryIndex]
     * is removed and [newNode] is placed at [rightEntryIndex] - 2.
     */
    private fun replaceEntryPairWithNode(
      original: Array<Any?>,
      leftEntryIndex: Int,
      rightEntryIndex: Int,
      newNode: TrieNode,
    ): Array<Any?> {
        // Two slots are removed and one node is added, so the result is one slot smaller.
        // rightEntryIndex must be at least leftEntryIndex + 2. Example: size 6, left 0, right 4
        // gives slots 2..3 at 0..1, the node at 2, and slots 4..5 at 3..4.
        val removalIndex = leftEntryIndex
        val finalIndex = rightEntryIndex
        val newArraySize = original.size - 1
        val newArray = arrayOfNulls<Any>(newArraySize)

        // <=> System.arraycopy(baseArray, 0, newArray, 0, removalIndex);
        original.copyInto(destination = newArray, destinationOffset = 0, startIndex = 0, endIndex = removalIndex)
        // <=> System.arraycopy(baseArray, removalIndex + 2, newArray, removalIndex, finalIndex - removalIndex - 2);
        original.copyInto(
          destination = newArray,
          destinationOffset = removalIndex,
          startIndex = removalIndex + 2,
          endIndex = finalIndex,
        )

        // <=> newArray[finalIndex - 2] = newNode;
        newArray[finalIndex - 2] = newNode
        // <=> System.arraycopy(baseArray, finalIndex, newArray, finalIndex - 1,
        // baseArray.length - finalIndex);
        original.copyInto(
          destination = newArray,
          destinationOffset = finalIndex - 1,
          startIndex = finalIndex,
          endIndex = original.size,
        )

        return newArray
    }

    /**
     * Returns a copy of [baseArray] that is one slot larger, in which the element at
     * [leftEntryIndex] is dropped and the pair [key], [value] is inserted at [valueIndex].
     */
    private fun insertPairShifted(
      baseArray: Array<Any?>,
      leftEntryIndex: Int,
      valueIndex: Int,
      key: Any?,
      value: Any?,
    ): Array<Any?> {
        // Example: size 5, leftEntryIndex 3, valueIndex 0 gives [k, v, s0, s1, s2, s4]. Slot 3 is
        // dropped and the array grows by one. valueIndex must not exceed leftEntryIndex.
        val insertPoint = leftEntryIndex
        // The tail after insertPoint moves first. The middle shift writes up to insertPoint + 1
        // and would overwrite that slot before it is read.
        val index = valueIndex
        // Extend the array by one slot.
        val newArray = baseArray.copyOf(baseArray.size + 1)

        // <=> System.arraycopy(newArray, insertPoint + 1, newArray, insertPoint + 2, baseArray.length -
        // insertPoint - 1);
        newArray.copyInto(
          destination = newArray,
          destinationOffset = insertPoint + 2,
          startIndex = insertPoint + 1,
          endIndex = baseArray.size,
        )
        // <=> System.arraycopy(newArray, index, newArray, index + 2, insertPoint - index);
        newArray.copyInto(destination = newArray, destinationOffset = index + 2, startIndex = index, endIndex = insertPoint)

        // Insert the new pair
        newArray[index] = key
        newArray[index + 1] = value

        return newArray
    }
}
