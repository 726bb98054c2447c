package analytics6

/**
 * A tracker's list of event transformers; implementers that add none keep the empty default.
 */
interface Analytics {

    val events: List<EventTransformer>
        get() = Defaults.getEvents(this)

    /**
     * The mappers of the data events this tracker handles, by data event name; none by default.
     */
    fun eventMappers(): List<EventMapper> = emptyList()

    object Defaults {
        @JvmStatic
        fun getEvents(analytics: Analytics): List<EventTransformer> = emptyList()
    }
}
