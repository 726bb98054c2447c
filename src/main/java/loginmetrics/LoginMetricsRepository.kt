package loginmetrics

/**
 * Times the login flow (start/stop/finish/reset of the running measure) and keeps, per user id,
 * the login footprints (epoch-millisecond strings) and the last login time.
 */
interface LoginMetricsRepository {
    fun start()
    fun stop()
    fun finish()
    fun reset()
    fun clear()
    fun isActive(): Boolean
    fun value(): Long
    fun lastLoginTime(): Long
    fun getFootprints(id: Long): Set<String>?
    fun saveFootprints(id: Long, footprints: Set<String>)
    fun getLoginDates(userId: Long): Set<String>?
    fun setLastLoginTime(id: Long, time: Long)
    fun getLastLoginTime(userId: Long): Long
}
