package app.result

/**
 * HTTP status codes the interceptors compare responses against.
 */
enum class HttpStatus(val code: Int) {
    UNAUTHORIZED(401),
}
