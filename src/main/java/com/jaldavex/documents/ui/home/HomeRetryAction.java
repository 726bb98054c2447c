/*
 * One shared DocumentsUiEvent2 instance with no state, reached only through INSTANCE.
 */
package com.jaldavex.documents.ui.home;

public final class HomeRetryAction implements com.jaldavex.documents.ui.DocumentsUiEvent2 {
    public static final HomeRetryAction INSTANCE = new HomeRetryAction();

    private HomeRetryAction() {
    }
}
