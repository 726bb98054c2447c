/*
 * Holds empty defaults: one cached status view state that every caller gets back, and an empty
 * modal view state built anew on each emptyModal call.
 */
package com.jaldavex.documents.ui.home;

public abstract class HomeStateDefaults {

    /**
     * Built once at class load from false flags, -1 and empty text; getEmptyState returns this
     * same object every time.
     */
    private static final DocumentStatusInformationViewState emptyState = new DocumentStatusInformationViewState(false, -1, "", false, new com.jaldavex.tactics.buttons.ButtonViewState(), ActivationCodeAction.Default.INSTANCE);

    public static final com.jaldavex.tactics.modals.ModalViewStates.ModalViewState emptyModal() {
        return createEmptyModal();
    }

    public static final DocumentStatusInformationViewState getEmptyState() {
        return emptyState;
    }

    private static final com.jaldavex.tactics.modals.ModalViewStates.ModalViewState createEmptyModal() {
        return new com.jaldavex.tactics.modals.ModalViewStates.ModalViewState("", new androidx.compose.ui.text.AnnotatedString("", java.util.Collections.emptyList(), java.util.Collections.emptyList()), new com.jaldavex.tactics.modals.ButtonUiModel.ModalButtonData("", true, false), null, null, true);
    }
}
