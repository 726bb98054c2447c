/*
 * Declares an empty abstract class, which cannot be instantiated.
 */
package com.jaldavex.documents.ui;

public abstract class DocumentsUiBase {
}
