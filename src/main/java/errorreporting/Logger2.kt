package errorreporting

/**
 * The remote log: events, errors and warnings with their attributes.
 */
interface Logger2 {

    fun log(event: String, message: String, metadata: Map<String, Any?> = emptyMap())

    fun error(tag: String, message: String, e: Throwable? = null, attributes: Map<String, Any> = emptyMap())

    fun warn(tag: String, message: String, e: Throwable? = null, attributes: Map<String, Any> = emptyMap())
}
