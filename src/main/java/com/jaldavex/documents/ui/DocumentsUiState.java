/*
 * Defines three states, empty, error and loading, each a single shared object behind a private
 * constructor. None of them overrides equals, so callers can test a state with == against instance
 * or with instanceof.
 */
package com.jaldavex.documents.ui;

public interface DocumentsUiState {

    public static final class DocumentsUiStateEmpty implements DocumentsUiState {
        public static final DocumentsUiStateEmpty instance = new DocumentsUiStateEmpty();

        private DocumentsUiStateEmpty() {
        }
    }

    public static final class DocumentsUiStateError implements DocumentsUiState {
        public static final DocumentsUiStateError instance = new DocumentsUiStateError();

        private DocumentsUiStateError() {
        }
    }

    public static final class DocumentsUiStateLoading implements DocumentsUiState {
        public static final DocumentsUiStateLoading instance = new DocumentsUiStateLoading();

        private DocumentsUiStateLoading() {
        }
    }
}
