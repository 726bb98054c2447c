/*
 * Lists the two kinds of dropdown item, DISMISS and VALUE, with no behavior attached.
 */
package com.jaldavex.tactics.dropdown;

public enum DropdownItemType {
    DISMISS,
    VALUE;
}
