/*
 * Names the two directions a counter step can take, minus and plus.
 */
package com.jaldavex.tactics.counter;

public enum CounterAction {
    MINUS,
    PLUS;
}
