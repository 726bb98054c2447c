package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.jaldavex.inappmessage.model.Template

/** Builds the template of a message it knows, or null so that the next mapper is tried. */
interface InAppMessageTemplateMapper2 {
    fun toTemplate(inAppMessage: InAppMessageDto): Template?
}
