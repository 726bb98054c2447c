/*
 * Contract for applying a float offset to a Modifier and returning the resulting Modifier.
 */
package com.jaldavex.compose.scafold;

import androidx.compose.ui.Modifier;

public interface ScaffoldModifier {

    Modifier applyOffset(Modifier modifier, float offset);

}
