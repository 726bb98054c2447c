/*
 * Stateless DocumentsUiEvent2 marker with one shared INSTANCE, since the constructor is private.
 */
package com.jaldavex.documents.ui.home;

public final class HomeOpenProofAction implements com.jaldavex.documents.ui.DocumentsUiEvent2 {
    public static final HomeOpenProofAction INSTANCE = new HomeOpenProofAction();

    private HomeOpenProofAction() {
    }
}
