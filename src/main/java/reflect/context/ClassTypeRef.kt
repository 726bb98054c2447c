/*
 * Wraps a class descriptor as a type holder whose identity is the descriptor alone. Equality and
 * hashing ignore the parent, and defaultType is read from the descriptor again on each access.
 */
package reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.types.m0_2

open class ClassTypeRef(
    final override val classDescriptor: e_2,
    parent: ClassTypeRef?
) : ClassifierTypeHolder, ClassDescriptorHolder {
    /**
     * A null parent makes the instance its own parent, so this field is never null.
     */
    private val parent: ClassTypeRef = parent ?: this

    private val descriptor: e_2 = classDescriptor
    override val defaultType: m0_2
        get() = classDescriptor.v()

    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassTypeRef)?.classDescriptor
    override fun hashCode(): Int = classDescriptor.hashCode()
    override fun toString(): String = "Class{$defaultType}"

}
