/*
 * Supplies one shared, stateless DocumentsUiEvent2 instance; the private constructor blocks any
 * others.
 */
package com.jaldavex.documents.ui.home;

public final class HomeDismissAction implements com.jaldavex.documents.ui.DocumentsUiEvent2 {
    public static final HomeDismissAction INSTANCE = new HomeDismissAction();

    private HomeDismissAction() {
    }
}
