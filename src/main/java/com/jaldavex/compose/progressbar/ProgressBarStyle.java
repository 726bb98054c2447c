/*
 * Two progress bar style choices, None and Default, with no behavior.
 */
package com.jaldavex.compose.progressbar;

public enum ProgressBarStyle {

    None,
    Default,
}
