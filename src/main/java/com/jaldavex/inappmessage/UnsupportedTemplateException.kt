package com.jaldavex.inappmessage

/** Logged when no mapper can build a message's template; the message is then skipped. */
class UnsupportedTemplateException(message: String) : Exception(message)
