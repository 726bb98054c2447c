/*
 * Dagger factory for DocumentTypeMapper: the provider itself is one shared instance, but every get
 * call goes through createStub and builds a new mapper.
 */
package app.documents;

import dagger.internal.Factory;

public final class StubProvider implements Factory<DocumentTypeMapper> {
    public static final StubProvider INSTANCE;

    @Override
    public DocumentTypeMapper get() {
        return createStub();
    }

    private StubProvider() {
    }

    static {
        StubProvider instance = new StubProvider();
        INSTANCE = instance;
    }

    public static final StubProvider create() {
        return INSTANCE;
    }

    public static final DocumentTypeMapper createStub() {
        return new DocumentTypeMapper();
    }
}
