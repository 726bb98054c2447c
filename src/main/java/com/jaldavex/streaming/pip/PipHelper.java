/*
 * Holds a single static method, noop, whose body does nothing.
 */
package com.jaldavex.streaming.pip;

public abstract class PipHelper {

    public static void noop() {
    }
}
