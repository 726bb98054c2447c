/*
 * Creates a fresh Android PictureInPictureParams.Builder on each call, with every option left at
 * the builder's default.
 */
package com.jaldavex.streaming.pip;

import android.app.PictureInPictureParams;

public abstract class PipParamsFactory {

    public static PictureInPictureParams.Builder newParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
