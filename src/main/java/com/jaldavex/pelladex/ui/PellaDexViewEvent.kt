package com.jaldavex.pelladex.ui

import com.jaldavex.compose.widget.dialog.TransientBasicMessage

/**
 * One-off events of the bet builder screen: a market tooltip (Default), the live-not-allowed
 * notice, closing or going back, and a message dialog.
 */
sealed interface PellaDexViewEvent {

    data class Default(val title: String, val content: String?) : PellaDexViewEvent

    data object ShowLiveNotAllowed : PellaDexViewEvent

    data object Dismiss : PellaDexViewEvent

    data object Back : PellaDexViewEvent

    data class ShowMessage(val message: TransientBasicMessage) : PellaDexViewEvent
}
