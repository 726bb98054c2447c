/*
 * Helpers that build new value parameters by pairing new types with old parameters, and that
 * search up a class's superclass chain for a scope of type l_2.
 */
package app.descriptors

import app.resolve.module
import app.resolve.superClass
import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.h1_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.l0_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.l_2
import kotlin.reflect.jvm.internal.impl.types.e0_2

/**
 * Pairs types with old parameters by position using zip, so the result has the length of the
 * shorter collection and any extra items on either side are dropped. Each new parameter keeps the
 * old one's index, name and other attributes, takes newType as its type, and is owned by newOwner.
 */
internal fun copyValueParameters(
        newValueParameterTypes: Collection<e0_2>,
        oldValueParameters: Collection<h1_2>,
        newOwner: a_2
): List<l0_2> {
    newValueParameterTypes.size
    oldValueParameters.size
    // newType's array element type is used only where oldParam.D0() is non-null. Otherwise that
    // slot is null.
    return newValueParameterTypes.zip(oldValueParameters).map { (newType, oldParam) ->
        l0_2(
            newOwner, null, oldParam.index, oldParam.p(), oldParam.name,
            newType, oldParam.J0(), oldParam.y0(), oldParam.w0(),
            (if (oldParam.D0() != null) newOwner.module.builtIns.getArrayElementType(newType) else null),
            oldParam.g()
        )
    }
}

/**
 * Recurses up superClass and returns the first ancestor's t0() that is an l_2, skipping ancestors
 * whose t0() is not. It returns null once an ancestor has no superClass, and the receiver's own
 * t0() is never checked.
 */
internal fun e_2.getLazyJavaScope(): l_2? {
    val parentDescriptor = superClass ?: return null
    val scope = parentDescriptor.t0() as? l_2
    return scope ?: parentDescriptor.getLazyJavaScope()
}
