/*
 * Lets callers read documents and the action link from either V2 template.
 */
package com.jaldavex.inappmessage.model

import app.inappmessage.VerificationType

interface AccountActivationV2Template : Template {
    val documents: List<VerificationType>
    val actionCtaLink: String
}
