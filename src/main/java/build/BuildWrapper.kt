package build

import android.os.Build

/** The device's Android version, behind a class so that it can be replaced where needed. */
class BuildWrapper {
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
