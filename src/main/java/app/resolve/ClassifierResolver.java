/*
 * Contract for looking up Kotlin reflection class descriptors by ClassId and member collections by
 * fully qualified name, plus a test matching a name against a package.
 */
package app.resolve;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassifierResolver {
    boolean isMatch(FqName packageWithPossibleClassName, Name packageName);

    ClassDescriptor resolveDescriptor(ClassId classId);

    Collection findMembers(FqName name);
}
