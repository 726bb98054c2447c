/*
 * Lists the two input field variants, DEF and ALT, with no behavior attached.
 */
package com.jaldavex.tactics.inputfields;

public enum InputFieldType {
    DEF,
    ALT;
}
