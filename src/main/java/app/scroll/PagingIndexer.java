/*
 * Maps an int position to a paging index; implementations choose the mapping.
 */
package app.scroll;

public interface PagingIndexer {
    int getPagingIndexOf(int i);
}
