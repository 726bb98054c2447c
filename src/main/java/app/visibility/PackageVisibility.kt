package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.k1_2
import kotlin.reflect.jvm.internal.impl.descriptors.l1_2

object PackageVisibility : l1_2(
    "package",
    false
) {
    override fun b(): String = "public/*package*/"
    override fun d(): l1_2 = k1_2.g_2.c
    /**
     * The same object gives 0. Otherwise the result is 1 when k1_2.a.b accepts the visibility,
     * else -1; it is never null.
     */
    override fun a(visibility: l1_2): Int? {
        if (this === visibility) return 0
        return if (k1_2.a.b(visibility)) 1 else -1
    }
}
