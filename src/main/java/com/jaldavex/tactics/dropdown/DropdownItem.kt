/*
 * Holds one dropdown entry: its label and its decoration.
 */
package com.jaldavex.tactics.dropdown

data class DropdownItem(
    val text: String,
    val decoration: DropdownDecoration,
)
