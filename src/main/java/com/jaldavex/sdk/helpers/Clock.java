/*
 * Returns a new Date holding the current time on each now() call.
 */
package com.jaldavex.sdk.helpers;

import java.util.Date;

public final class Clock {
    public final Date now() {
        return new Date();
    }
}
