package com.jaldavex.user

/**
 * The session holder as several callers name it.
 */
typealias UserManager = SessionManager
