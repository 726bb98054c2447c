package com.jaldavex.documents.ui;

import account.verification.UploadDocumentTypeWithCamera;

public interface DocumentsView {

    void refresh();

    /**
     * The listener receives both the user's actions and the upload result for a chosen document
     * type.
     */
    public interface DocumentsViewListener {
        void onActionSelected(DocumentsAction action);
        void onResult(UploadDocumentTypeWithCamera documentType);
    }
}
