/*
 * Three singleton player states (init, ready and loading), each printing as its upper-case name.
 */
package com.jaldavex.streaming.ui

sealed class PlayerState {
    data object Init: PlayerState() {
        override fun toString(): String = "INIT"
    }
    data object Ready: PlayerState() {
        override fun toString(): String = "READY"
    }
    data object Loading: PlayerState() {
        override fun toString(): String = "LOADING"
    }
}
