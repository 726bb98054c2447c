package com.jaldavex.compose.scafold;

import androidx.compose.ui.h_2;

public interface ScaffoldModifier {

    /**
     * Receives the current h_2 and a float offset, and returns an h_2.
     */
    h_2 applyOffset(h_2 modifier, float offset);

}
