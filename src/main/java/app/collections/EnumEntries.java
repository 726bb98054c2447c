/*
 * Combines a List of elements with BaseSource and adds no members of its own.
 */
package app.collections;

import app.sources.BaseSource;

import java.util.List;

public interface EnumEntries<E> extends List<E>, BaseSource {
}
