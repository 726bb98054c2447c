/*
 * Declares no members and, being abstract, cannot be instantiated directly.
 */
package com.jaldavex.streaming.pip;

public abstract class PipState {
}
