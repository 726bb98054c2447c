/*
 * Maps each dropdown variant to a separator style: DEF to LIGHT and ALT to SOFT.
 */
package com.jaldavex.tactics.dropdown;

import com.jaldavex.tactics.separators.SeparatorType;

import kotlin.NoWhenBranchMatchedException;

public enum DropdownType {
    DEF,
    ALT;

    public final SeparatorType getSeparatorStyle() {
        switch (this) {
            case DEF:
                return SeparatorType.LIGHT;
            case ALT:
                return SeparatorType.SOFT;
            // Reached only by a constant with no case above, so a new variant needs its own
            // branch.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
