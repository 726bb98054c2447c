/*
 * Reports whether a device feature is available, letting per-name overrides win over the package
 * manager.
 */
package app.feature

import android.content.Context

class FeatureCache(private val appContext: Context) {

    private val systemFeatures = mutableMapOf<String, Boolean>()
    private val overrides = mutableMapOf<String, Boolean>()

     fun getOverride(name: String): Boolean? = overrides[name]

    fun hasFeature(name: String): Boolean {
        overrides[name]?.let { return it }

        // The first lookup of a name queries PackageManager, and later lookups reuse the stored
        // answer.
        return systemFeatures.getOrPut(name) {
            appContext.packageManager.hasSystemFeature(name)
        }
    }

    /**
     * Null clears the override so the system answer applies again.
     */
    fun setOverride(name: String, value: Boolean?) {
        if (value != null) overrides[name] = value else overrides.remove(name)
    }
}
