/*
 * Lists the line-count options for an input field, one or two.
 */
package com.jaldavex.tactics.inputfields;

public enum InputFieldLines {
    ONE_LINE,
    TWO_LINE;
}
