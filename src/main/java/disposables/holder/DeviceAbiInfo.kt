package disposables.holder

import android.os.Build

class DeviceAbiInfo {
    private val supportedAbis: Array<String>

    // The overridden SDK version when set, otherwise the device's.
    val sdkVersion: Int
        get() = sdkVersionOverride ?: Build.VERSION.SDK_INT

    companion object {
        /**
         * Kept in the companion, so a single override applies to every instance.
         */
        private var sdkVersionOverride: Int? = null
    }

    constructor() {
        // Read once for each instance when it is constructed.
        supportedAbis = Build.SUPPORTED_ABIS
    }
}
