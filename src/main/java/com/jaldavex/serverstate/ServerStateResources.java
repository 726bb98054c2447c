package com.jaldavex.serverstate;

// Resource ids of this module.
public abstract class ServerStateResources {

    /**
     * These ids are plain constants and must stay in step with the packaged resources.
     */
    public static final int titleRes = 2132018274;

    public static final int subtitleRes = 2132019747;

    public static final int messageRes = 2132020019;
}
