package vibration

import android.os.VibrationEffect
import app.display2.Vibration

/**
 * The short tick played while an amount counts up: one 4 ms pulse at the default amplitude, as
 * VibratorHelper's LIGHT type.
 */
val priceVariationCache: Vibration =
    Vibration.OneShot(Vibration.Wave(duration = 4, amplitude = VibrationEffect.DEFAULT_AMPLITUDE))
