/*
 * Dagger factory for DocumentStatusMapper: create returns the one shared provider, and get
 * delegates to newInstance, which builds a new mapper on every call.
 */
package com.jaldavex.documents.api;

import dagger.internal.Factory;

public final class DocumentModelProvider implements Factory {
    public static final DocumentModelProvider instance = new DocumentModelProvider();

    private DocumentModelProvider() {
    }

    public static final DocumentModelProvider create() {
        return instance;
    }

    public static final DocumentStatusMapper newInstance() {
        return new DocumentStatusMapper();
    }

    @Override
    public final DocumentStatusMapper get() {
        return newInstance();
    }
}
