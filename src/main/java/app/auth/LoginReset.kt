package app.auth

/**
 * Put on the login event stream when the session ends, so listeners drop the previous result.
 */
object LoginReset
