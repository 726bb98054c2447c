/*
 * Builds new Object arrays with a key-value pair inserted or removed, a single slot removed, or a
 * pair replaced by one node, each sized to its result. The public methods only forward to private
 * ones, and bucketIndex picks a 5-bit slice of a hash.
 */
package pelviria;

public abstract class ArrayEdits {

    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        return insertPairAt(array, index, key, value);
    }

    public static final Object[] removePair(Object[] array, int index) {
        return removePairAt(array, index);
    }

    public static final Object[] removeOne(Object[] array, int index) {
        return removeOneAt(array, index);
    }

    public static final Object[] replacePairWithNode(Object[] array, int indexPair, int indexNode, VectorNode newNode) {
        return replacePairWithNodeAt(array, indexPair, indexNode, newNode);
    }

    /**
     * Yields 0 to 31 even for negative hashes, because the mask drops every higher bit; for
     * example, hash 4660 with shift 5 gives 145, and 145 & 31 = 17.
     */
    public static final int bucketIndex(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    private static final Object[] insertPairAt(Object[] array, int index, Object key, Object value) {
        // The key lands at index and the value at index + 1, so index may range from 0 up to
        // array.length.
        Object[] newArray = new Object[array.length + 2];
        kotlin.collections.l_2.n(array, newArray, 0, 0, index, 6, null);
        kotlin.collections.l_2.j(array, newArray, index + 2, index, array.length);
        newArray[index] = key;
        newArray[index + 1] = value;
        return newArray;
    }

    private static final Object[] removePairAt(Object[] array, int index) {
        // The array needs at least two elements; a shorter one makes this size negative and throws
        // NegativeArraySizeException.
        Object[] newArray = new Object[array.length - 2];
        kotlin.collections.l_2.n(array, newArray, 0, 0, index, 6, null);
        kotlin.collections.l_2.j(array, newArray, index, index + 2, array.length);
        return newArray;
    }

    private static final Object[] removeOneAt(Object[] array, int index) {
        Object[] newArray = new Object[array.length - 1];
        kotlin.collections.l_2.n(array, newArray, 0, 0, index, 6, null);
        kotlin.collections.l_2.j(array, newArray, index, index + 1, array.length);
        return newArray;
    }

    private static final Object[] replacePairWithNodeAt(Object[] array, int indexPair, int indexNode, VectorNode newNode) {
        // The length drops by one because two slots leave and one node enters. The node sits two
        // slots before indexNode because the removed pair precedes it: length 6, indexPair 0 and
        // indexNode 4 give length 5 with the node at 2.
        Object[] newArray = new Object[array.length - 1];
        kotlin.collections.l_2.n(array, newArray, 0, 0, indexPair, 6, null);
        kotlin.collections.l_2.j(array, newArray, indexPair, indexPair + 2, indexNode);
        newArray[indexNode - 2] = newNode;
        kotlin.collections.l_2.j(array, newArray, indexNode - 1, indexNode, array.length);
        return newArray;
    }
}
