/*
 * Callback that is handed the new state, typed only as Object, when a state changes.
 */
package com.jaldavex.sdk.statemachine;

public interface StateMachineListener {
    void onStateChanged(Object newState);
}
