/*
 * Enum of three tax choices, NO_TAX, MULTI_PLUS and SUPER_SUB, with no behavior of its own.
 */
package com.jaldavex.compose.common;

public enum TaxOption {

    NO_TAX,
    MULTI_PLUS,
    SUPER_SUB,
}
