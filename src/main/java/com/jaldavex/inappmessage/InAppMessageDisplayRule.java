/*
 * One predicate that decides, from a Context and a message, whether that message may be shown.
 */
package com.jaldavex.inappmessage;

import android.content.Context;

import com.jaldavex.inappmessage.model.InAppMessage;

public interface InAppMessageDisplayRule {
    boolean canShow(Context context, InAppMessage inAppMessage);
}
