/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package com.jaldavex.evtavio.ui;

public abstract class MyBetsUiHelpers {
}
