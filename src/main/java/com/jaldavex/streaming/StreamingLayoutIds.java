package com.jaldavex.streaming;

// Resource ids of this module.
public abstract class StreamingLayoutIds {

    /**
     * Layout resource id constants; keep them in step with the packaged resources.
     */
    public static final int layoutRes = 2131558434;

    public static final int iconRes = 2131558686;

    public static final int badgeRes = 2131558690;
}
