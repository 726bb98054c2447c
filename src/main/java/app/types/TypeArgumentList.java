/*
 * Raw ArrayList that serves as a BetBuilderDataSource argument list of BetsSettingsManager items.
 * Each Object-taking lookup (contains, remove, indexOf, lastIndexOf) first checks the type and
 * answers false or -1 for anything else. Null counts as anything else, so contains(null) is false
 * even if a null was added. Otherwise it delegates to a typed helper that calls the ArrayList
 * method, and size routes through sizeInternal the same way.
 */
package app.types;

import java.util.ArrayList;

public final class TypeArgumentList extends ArrayList implements BetBuilderDataSource {
    public boolean containsItem(BetsSettingsManager element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object o) {
        return o instanceof BetsSettingsManager ? this.containsItem((BetsSettingsManager)o) : false;
    }

    public boolean removeItem(BetsSettingsManager element) {
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object o) {
        return o instanceof BetsSettingsManager ? this.removeItem((BetsSettingsManager)o) : false;
    }

    public int indexOfItem(BetsSettingsManager element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object o) {
        return o instanceof BetsSettingsManager ? this.indexOfItem((BetsSettingsManager)o) : -1;
    }

    public int lastIndexOfItem(BetsSettingsManager element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object o) {
        return o instanceof BetsSettingsManager ? this.lastIndexOfItem((BetsSettingsManager)o) : -1;
    }

    public int sizeInternal() {
        return super.size();
    }

    @Override
    public final int size() {
        return this.sizeInternal();
    }

    /**
     * The capacity only presizes storage; the list starts empty.
     */
    public TypeArgumentList(int capacity) {
        super(capacity);
    }
}
