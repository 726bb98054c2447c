package com.jaldavex.feature.alritor.ui;

public final class AlriTorDestinationProvider implements dagger.internal.Factory {
    public static final AlriTorDestinationProvider INSTANCE = new AlriTorDestinationProvider();

    private AlriTorDestinationProvider() {
    }

    public static final AlriTorDestinationProvider getInstance() {
        return INSTANCE;
    }

    public static final AlriTorStateMachine createDestination() {
        return new AlriTorStateMachine();
    }

    /**
     * Each get call builds a new AlriTorStateMachine; nothing here keeps or shares one.
     */
    @Override
    public AlriTorStateMachine get() {
        return createDestination();
    }
}
