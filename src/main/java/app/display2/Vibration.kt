/*
 * Describes a vibration either as one timed pulse or as a sequence of waves, and gives two forms
 * of it: an amplitude-aware VibrationEffect and a plain on/off timing pattern for devices without
 * amplitude control.
 */
package app.display2

import android.os.VibrationEffect
import app.immutable.ValidationMessages

sealed interface Vibration {

    fun timings(): LongArray

    fun toVibrationEffect(): VibrationEffect

    data class Wave(val duration: Long, val amplitude: Int)

    data class OneShot(private val wave: Wave) : Vibration {
        override fun timings() = longArrayOf(0, wave.duration)
        override fun toVibrationEffect() = VibrationEffect.createOneShot(
            wave.duration,
            wave.amplitude,
        )
    }

    data class Waveform(private val waves: ValidationMessages<Wave>) : Vibration {
        /**
         * Each wave gives a zero-length off gap and then its on duration, so waves of 100 and 200
         * give [0, 100, 0, 200].
         */
        override fun timings() = waves.flatMap { listOf(0L, it.duration) }.toLongArray()
        /**
         * The leading zero-length, zero-amplitude step lines the arrays up with the waves, and -1
         * plays the waveform once.
         */
        override fun toVibrationEffect() = VibrationEffect.createWaveform(
            longArrayOf(0L) + waves.map { it.duration }.toLongArray(),
            intArrayOf(0) + waves.map { it.amplitude }.toIntArray(),
            -1,
        )
    }
}
