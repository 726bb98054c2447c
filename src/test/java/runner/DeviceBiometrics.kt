package runner

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import java.util.concurrent.Executor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.util.ReflectionHelpers

/** The device has a fingerprint sensor with a finger enrolled: the app may authenticate with it. */
fun enrolFingerprint() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
    Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
        setIsHardwareDetected(true)
        setDefaultFingerprints(1)
    }
}

/** The system's biometric prompt that the app shows (null when none). */
fun biometricPrompt(): BiometricPrompt? = ShadowBiometricPrompt.getCurrentPrompt()

/** How the prompt reads: its title and its negative button. */
fun BiometricPrompt.describe() = "\"$title\" (a finger: allow / \"$negativeButtonText\": deny)"

/**
 * The user's answer to the biometric prompt: `allow` lays a recognised finger on the sensor, `deny` taps its negative
 * button (the app hears it cancelled, as a device tells it); the prompt closes either way.
 */
fun answerBiometricPrompt(allow: Boolean) {
    val prompt = biometricPrompt() ?: error("no biometric prompt is shown")
    if (allow) return ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    // The prompt is gone before its caller hears the button (its own cancel afterwards tells nothing more).
    ReflectionHelpers.setStaticField(ShadowBiometricPrompt::class.java, "currentAuthenticateSession", null)
    val button = ReflectionHelpers.getField<Any>(prompt, "mNegativeButtonInfo")
    ReflectionHelpers.getField<Executor>(button, "executor").execute {
        ReflectionHelpers.getField<DialogInterface.OnClickListener>(button, "listener").onClick(null, DialogInterface.BUTTON_NEGATIVE)
    }
}
