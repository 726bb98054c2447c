/*
 * A function value that ignores its argument and always returns null.
 */
package com.jaldavex.mission.ui

private val NullActionFunction: (Any?) -> Nothing? = { null }
