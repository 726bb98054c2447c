/*
 * Defines three events, confirm, dismiss and retry, each a singleton reached through instance.
 * None of them overrides equals, so comparisons are by identity. That works because each private
 * constructor allows only one object per class.
 */
package com.jaldavex.documents.ui;

public interface DocumentsUiEvent {

    public static final class DocumentsUiEventConfirm implements DocumentsUiEvent {
        public static final DocumentsUiEventConfirm instance = new DocumentsUiEventConfirm();

        private DocumentsUiEventConfirm() {
        }
    }

    public static final class DocumentsUiEventDismiss implements DocumentsUiEvent {
        public static final DocumentsUiEventDismiss instance = new DocumentsUiEventDismiss();

        private DocumentsUiEventDismiss() {
        }
    }

    public static final class DocumentsUiEventRetry implements DocumentsUiEvent {
        public static final DocumentsUiEventRetry instance = new DocumentsUiEventRetry();

        private DocumentsUiEventRetry() {
        }
    }
}
