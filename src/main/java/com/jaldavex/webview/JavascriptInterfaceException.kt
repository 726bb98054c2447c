/*
 * Unchecked exception wrapping a web page's reported bridge error message.
 */
package com.jaldavex.webview

class JavascriptInterfaceException(message: String) : IllegalArgumentException(message)
