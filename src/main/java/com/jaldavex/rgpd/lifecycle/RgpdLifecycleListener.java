/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.jaldavex.rgpd.lifecycle;

public interface RgpdLifecycleListener {
}
