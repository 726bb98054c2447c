package com.jaldavex.serverstate;

// Resource id of this module.
public abstract class ServerStateIds {

    /**
     * Hard-coded resource id; it only holds while it stays in step with the packaged resources.
     */
    public static final int errorRes = 2131951674;
}
