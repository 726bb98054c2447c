/*
 * Serializes a UserContext into a one-field JSON object reporting authentication.
 */
package com.jaldavex.androidsportmodule.core.webview

fun UserContext.toJson() = """{"isAuthenticated":${isAuthenticated()}}"""
