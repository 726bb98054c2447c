/*
 * Declares view operations for refresh, uploads, previews and Android activity results. Its
 * listener receives DocumentsUiEvent2 actions, which the bank account actions implement, along
 * with upload document types.
 */
package com.jaldavex.documents.ui;

import account.verification.UploadDocumentTypeWithCamera;

public interface DocumentsView {

    void refresh();

    void uploadFile(String fileToUpload);

    void showPreview(String filePath);

    void openUploadSource();

    void handleActivityResult(android.content.Intent intent);

    void clearValidation();

    public interface DocumentsViewListener {
        void onActionSelected(DocumentsUiEvent2 action);
        void onResult(UploadDocumentTypeWithCamera documentType);
    }
}
