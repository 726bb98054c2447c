package app.resolve;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.e_2;

import ua0.b_2;
import ua0.c_2;
import ua0.f_2;

public interface ClassifierResolver {
    boolean isMatch(c_2 packageWithPossibleClassName, f_2 packageName);

    e_2 resolveDescriptor(b_2 classId);

    /**
     * Returns a raw Collection, so callers must know the element type.
     */
    Collection findMembers(c_2 name);
}
