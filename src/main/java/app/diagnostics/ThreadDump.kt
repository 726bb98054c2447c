/*
 * Holds one thread's name, state, stack text and crash flag.
 */
package app.diagnostics

data class ThreadDump(val name: String, val state: String, val stack: String, val crashed: Boolean)
