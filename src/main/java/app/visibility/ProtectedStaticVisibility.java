package app.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.k1_2;
import kotlin.reflect.jvm.internal.impl.descriptors.l1_2;

public final class ProtectedStaticVisibility extends l1_2 {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ProtectedStaticVisibility instance = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        // Passes the name and flag to the superclass unchanged.
        super("protected_static", true);
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.l1_2
    public String b() {
        // Renders as plain protected followed by an inline marker comment.
        return "protected/*protected static*/";
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.l1_2
    public l1_2 d() {
        return k1_2.g_2.c;
    }
}
