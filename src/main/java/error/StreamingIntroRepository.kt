package error

/** Keeps when the streaming intro was last shown (epoch milliseconds) and dismisses it. */
interface StreamingIntroRepository {
    fun dismiss()
    fun saveLastShownTime(time: Long)
    fun getLastShownTime(): Long?
}
