/*
 * Adds a custom visibility named protected_static to Kotlin's reflection descriptors as one shared
 * instance. It shows as protected with a marker comment and normalizes to plain protected.
 */
package app.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticVisibility extends Visibility {
    public static final ProtectedStaticVisibility instance = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.Visibility
    public String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.Visibility
    public Visibility normalize() {
        // Normalizing folds this visibility into the standard Protected one, so any comparison of
        // normalized visibilities treats the two alike.
        return Visibilities.Protected.INSTANCE;
    }
}
