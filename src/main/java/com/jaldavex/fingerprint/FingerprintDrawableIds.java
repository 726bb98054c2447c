package com.jaldavex.fingerprint;

public abstract class FingerprintDrawableIds {
    public static final int resourceId;

    static {
        // Set in a static block, so callers read it at run time rather than inlining it.
        resourceId = 2131231432;
    }
}
