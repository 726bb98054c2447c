/*
 * Implements Clock by taking time from the NTP service and falling back to the system clock when
 * the service has no snapshot.
 */
package app.clock

import app.ntp.NtpService
import app.time.Clock
import app.time.SystemClock
import app.time.TimeSnapshot

/**
 * NTP 时钟服务
 */
class NtpBackedClock(
    private val ntpService: NtpService,
    private val fallbackClock: SystemClock,
) : Clock {

    /**
     * A null offset marks a snapshot read from the system clock rather than from NTP.
     */
    override val snapshot: TimeSnapshot
        get() = ntpService.getSnapshot() ?: TimeSnapshot(
            epochMillis = fallbackClock.currentTimeMillis(),
            offsetMillis = null
        )

    override fun sync() {
        ntpService.sync()
    }

    override fun elapsedMillis(): Long {
        return fallbackClock.elapsedMillis()
    }

    override fun shutdown() {
        ntpService.shutdown()
    }
}
