package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.k1_2
import kotlin.reflect.jvm.internal.impl.descriptors.l1_2

object ProtectedAndPackageVisibility : l1_2(
    "protected_and_package",
    true
) {
    override fun b(): String = "protected/*protected and package*/"
    override fun d(): l1_2 = k1_2.g_2.c
    /**
     * Like PackageVisibility, but k1_2.b_2.c gives null. That check comes before k1_2.a.b, so it
     * wins if both hold.
     */
    override fun a(visibility: l1_2): Int? =
        when {
            this == visibility -> 0
            visibility === k1_2.b_2.c -> null
            k1_2.a.b(visibility) -> 1
            else -> -1
        }
}
