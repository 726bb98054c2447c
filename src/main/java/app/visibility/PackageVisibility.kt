package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as k1_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as l1_2

object PackageVisibility : l1_2(
    "package",
    false
) {
    override fun getInternalDisplayName(): String = "public/*package*/"
    override fun normalize(): l1_2 = k1_2.Protected.INSTANCE
    /**
     * The same object gives 0. Otherwise the result is 1 when k1_2.isPrivate accepts the visibility,
     * else -1; it is never null.
     */
    override fun compareTo(visibility: l1_2): Int? {
        if (this === visibility) return 0
        return if (k1_2.INSTANCE.isPrivate(visibility)) 1 else -1
    }
}
