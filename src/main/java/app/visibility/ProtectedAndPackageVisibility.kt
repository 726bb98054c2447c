package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as k1_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as l1_2

object ProtectedAndPackageVisibility : l1_2(
    "protected_and_package",
    true
) {
    override fun getInternalDisplayName(): String = "protected/*protected and package*/"
    override fun normalize(): l1_2 = k1_2.Protected.INSTANCE
    /**
     * Like PackageVisibility, but k1_2.Internal gives null. That check comes before k1_2.isPrivate, so it
     * wins if both hold.
     */
    override fun compareTo(visibility: l1_2): Int? =
        when {
            this == visibility -> 0
            visibility === k1_2.Internal.INSTANCE -> null
            k1_2.INSTANCE.isPrivate(visibility) -> 1
            else -> -1
        }
}
