package app.documents;

import n80.c_2;

/**
 * Each get() creates a new DocumentTypeMapper; only the provider instance is shared.
 */
public final class StubProvider implements c_2<DocumentTypeMapper> {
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
