package com.jaldavex.documents.ui.home;

public abstract class HomeStateDefaults {

    /**
     * One shared instance; every getEmptyState call returns this same object, so callers must not
     * change it.
     */
    private static final DocumentStatusInformationViewState emptyState = new DocumentStatusInformationViewState(false, -1, "", false, null, null, 57, null);

    public static final com.jaldavex.tactics.modals.ModalViewStates.ModalViewState emptyModal() {
        return createEmptyModal();
    }

    public static final DocumentStatusInformationViewState getEmptyState() {
        return emptyState;
    }

    /**
     * Builds a new modal state on every call, unlike the shared empty state.
     */
    private static final com.jaldavex.tactics.modals.ModalViewStates.ModalViewState createEmptyModal() {
        return new com.jaldavex.tactics.modals.ModalViewStates.ModalViewState("", new androidx.compose.ui.text.d_2("", null, null, 6, null), new com.jaldavex.tactics.modals.ButtonUiModel.ModalButtonData("", null, false, false, 14, null), null, null, false, 56, null);
    }
}
