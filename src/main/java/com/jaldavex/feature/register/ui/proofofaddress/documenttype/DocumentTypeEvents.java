/*
 * Event type for the document-type step, with one stateless submit event shared as a single
 * instance.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype;

public interface DocumentTypeEvents {

    final class DocumentTypeSubmit implements DocumentTypeEvents {
        public static final DocumentTypeSubmit INSTANCE = new DocumentTypeSubmit();

        private DocumentTypeSubmit() {
        }
    }
}
