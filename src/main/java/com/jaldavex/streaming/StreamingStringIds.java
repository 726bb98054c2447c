package com.jaldavex.streaming;

// Resource id of this module.
public abstract class StreamingStringIds {

    /**
     * String resource id constant; keep it in step with the packaged resources.
     */
    public static final int titleRes = 2131951698;
}
