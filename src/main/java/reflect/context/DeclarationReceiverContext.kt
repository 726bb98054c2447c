/*
 * Describes a receiver tied to a declaration. It hands the receiver type and class holder to
 * ReceiverContext, keeps declarationDescriptor public, and uses the optional label as TypeContext.
 */
package reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.e0_2
import label.ReceiverLabel

class DeclarationReceiverContext(
    val declarationDescriptor: a_2,
    receiverType: e0_2,
    override val typeContext: ReceiverLabel?,
    classInfoHolder: ClassifierTypeHolder?
) : ReceiverContext(
    receiverType = receiverType,
    classInfoHolder = classInfoHolder
), TypeContext {

    /**
     * Shows only the declaration and, unlike the class variant, omits the receiver type.
     */
    override fun toString() = "Cxt { $declarationDescriptor }"
}
