/*
 * Texts and link for a server-state message; every field may be null.
 */
package serverstate.display

data class ServerStateDisplay(
    val text: String?,
    val title: String?,
    val url: String?,
    val urlTitle: String?
)
