/*
 * Describes a receiver tied to a class. It hands the receiver type and class holder to
 * ReceiverContext, keeps classDescriptor for printing, and exposes the optional label as its
 * TypeContext.
 */
package reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.types.e0_2
import label.ReceiverLabel

class ClassReceiverContext(
    private val classDescriptor: e_2,
    receiverType: e0_2,
    override val typeContext: ReceiverLabel?,
    classTypeRef: ClassifierTypeHolder?
) : ReceiverContext(
    receiverType = receiverType,
    classInfoHolder = classTypeRef
), TypeContext {

    /**
     * Prints the receiver type first, then the descriptor inside "Ctx { }".
     */
    override fun toString() = "${receiverType}: Ctx { $classDescriptor }"

}
