/*
 * Stateless DocumentsUiEvent2 singleton; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.jaldavex.documents.ui.home;

public final class HomeBackAction implements com.jaldavex.documents.ui.DocumentsUiEvent2 {
    public static final HomeBackAction INSTANCE = new HomeBackAction();

    private HomeBackAction() {
    }
}
