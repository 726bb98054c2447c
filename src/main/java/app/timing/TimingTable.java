package app.timing;

import app.display2.Vibration;
import kotlinx.collections.immutable.ExtensionsKt;

public final class TimingTable {

    public static final TimingTable INSTANCE = new TimingTable();
    private static final Vibration.Waveform table;
    public static final int TABLE_SIZE;

    static {
        // Seven waves, built once when the class loads. Every second wave has 0 as its second
        // argument.
        Vibration.Waveform waveform = new Vibration.Waveform(ExtensionsKt.persistentListOf(new Vibration.Wave(708L, 94), new Vibration.Wave(24L, 0), new Vibration.Wave(97L, 132), new Vibration.Wave(74L, 0), new Vibration.Wave(595L, 68), new Vibration.Wave(81L, 0), new Vibration.Wave(225L, 94)));
        table = waveform;
        // This is set from Vibration.Waveform.$stable (the Compose compiler's stability flag), not from the number of waves in the table.
        TABLE_SIZE = Vibration.Waveform.$stable;
    }

    private TimingTable() {
    }

    /**
     * Returns the same shared waveform on every call.
     */
    public final Vibration.Waveform getTable() {
        return table;
    }
}
