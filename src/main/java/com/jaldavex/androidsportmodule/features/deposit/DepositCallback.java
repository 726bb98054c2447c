/*
 * Single-method callback that runs an action taking no arguments and returning nothing.
 */
package com.jaldavex.androidsportmodule.features.deposit;

public interface DepositCallback {
    void execute();
}
