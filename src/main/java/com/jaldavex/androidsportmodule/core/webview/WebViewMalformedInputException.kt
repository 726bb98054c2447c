/*
 * Signals an intercepted URL on an external host, carrying that URL in its message for reporting.
 */
package com.jaldavex.androidsportmodule.core.webview

class WebViewMalformedInputException(url: String) :
    Exception(
        "Url with external host name which contains examplebrand keyword is intercepted. This case is not handled yet. If it happens you need to handle it. The url : $url"
    )
