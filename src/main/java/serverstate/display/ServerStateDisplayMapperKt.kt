/*
 * Copies the DTO's text, title, url and urlTitle into a ServerStateDisplay unchanged.
 */
package serverstate.display

import com.jaldavex.serverstate.dto.ServerStateDisplayDto

fun ServerStateDisplayDto.toDisplay(): ServerStateDisplay = ServerStateDisplay(
    text, title, url, urlTitle
)
