package com.jaldavex.serverstate;

public final class EmptyServerState extends MaintenanceDisplay {

    /**
     * The private constructor keeps EMPTY the only instance of this type.
     */
    public static final EmptyServerState EMPTY = new EmptyServerState();

    private EmptyServerState() {
        super("", "", null);
    }
}
