/*
 * Stateless DocumentsUiEvent2 singleton with no fields, so INSTANCE carries meaning only through
 * its type.
 */
package com.jaldavex.documents.ui.home;

public final class HomeRefreshAction implements com.jaldavex.documents.ui.DocumentsUiEvent2 {
    public static final HomeRefreshAction INSTANCE = new HomeRefreshAction();

    private HomeRefreshAction() {
    }
}
