/*
 * Three constants naming which border sides to draw; their ordinals run 0 to 2 in declaration
 * order.
 */
package com.jaldavex.compose.border;

public enum BorderDrawMode {
    DrawLeftAndRightBorder,
    DrawAllExceptBottomBorder,
    DrowAllExceptTopBorder
}
