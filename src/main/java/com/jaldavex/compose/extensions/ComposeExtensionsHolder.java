/*
 * Empty abstract class with no members, so it exists only as a type.
 */
package com.jaldavex.compose.extensions;

public abstract class ComposeExtensionsHolder {
}
