package com.jaldavex.inappmessage;

import com.jaldavex.inappmessage.dto.InAppMessageDto;
import com.jaldavex.inappmessage.model.Template;

/**
 * Holds only the DTO-to-Template conversion, so any mapper can stand behind it.
 */
public interface InAppMessageTemplateMapper2 {
    /**
     * Transforms a DTO object into a {@link Template}.
     *
     * @param inAppMessageDto the DTO object.
     * @return the resulting template.
     */
    Template toTemplate(InAppMessageDto inAppMessageDto);
}
