/*
 * Formats the context and auth tokens as a two-field JSON string, else null.
 */
package app.auth2

fun AuthenticationTokens.toContextAuthJson(): String? {
    return if (authToken != null && contextToken != null) {
        "{\"Context\":\"$contextToken\",\"Auth\":\"$authToken\"}"
    } else {
        null
    }
}
