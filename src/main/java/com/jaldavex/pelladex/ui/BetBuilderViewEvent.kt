package com.jaldavex.pelladex.ui

import com.jaldavex.compose.widget.dialog.TransientBasicMessage

/**
 * One-off events of the bet builder screen: a market tooltip (Default), the live-not-allowed
 * notice, closing or going back, and a message dialog.
 */
sealed interface BetBuilderViewEvent {

    data class Default(val title: String, val content: String?) : BetBuilderViewEvent

    data object ShowLiveNotAllowed : BetBuilderViewEvent

    data object Dismiss : BetBuilderViewEvent

    data object Back : BetBuilderViewEvent

    data class ShowMessage(val message: TransientBasicMessage) : BetBuilderViewEvent
}
