/*
 * Builds an insertion-ordered map from consecutive keys to values; every call adds the next key,
 * but only putAndIncrement also advances the value.
 */
package indextable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IndexTable {
    private int keyCounter;
    private final Map<Integer, Integer> table = new LinkedHashMap();
    private int valueCounter = 0;

    /**
     * Returns the live map, so the caller sees later puts and can change it.
     */
    public final Map<Integer, Integer> getTable() {
        return this.table;
    }

    public final void putAndIncrement() {
        this.table.put(Integer.valueOf(this.keyCounter), Integer.valueOf(this.valueCounter));
        this.keyCounter++;
        this.valueCounter++;
    }

    /**
     * Starting from zero, the calls putAndIncrement, putCurrentValue, putAndIncrement yield {0=0,
     * 1=1, 2=1}.
     */
    public final void putCurrentValue() {
        this.table.put(Integer.valueOf(this.keyCounter), Integer.valueOf(this.valueCounter));
        this.keyCounter++;
    }
}
