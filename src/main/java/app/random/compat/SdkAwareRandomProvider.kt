/*
 * Picks the Random that createRandom returns: a ThreadLocalRandomSource when the SDK level is 34
 * or above or cannot be read, otherwise the base class's result. The level is read once, by
 * reflection, when the holder object is first used.
 */
package app.random.compat

import app.util.SuppressionHelper as RandomProviderBase
import random.threadlocal.ThreadLocalRandomSource
import kotlin.random.Random

internal open class SdkAwareRandomProvider : RandomProviderBase() {

    override fun createRandom(): Random {
        if (isSdkAtLeast(34)) {
            return ThreadLocalRandomSource()
        }

        return super.createRandom()
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun isSdkAtLeast(sdk: Int): Boolean {
        // A null level counts as new enough, so a host without android.os.Build takes the first
        // branch.
        return SdkVersionHolder.sdkInt == null || SdkVersionHolder.sdkInt >= sdk
    }

    private object SdkVersionHolder {
        // Same as android.os.Build.VERSION.SDK_INT, but using reflection
        val sdkInt: Int? = run {
            // Any thrown error, a non-Int field value, or a value of 0 or less ends as null.
            try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null)
                    as? Int
            } catch (t: Throwable) {
                null
            }?.takeIf { sdkInt -> sdkInt > 0 }
        }
    }
}
