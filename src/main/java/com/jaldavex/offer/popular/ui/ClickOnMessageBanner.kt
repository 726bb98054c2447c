/*
 * Banner-click action carrying a message identifier and its deeplink string.
 */
package com.jaldavex.offer.popular.ui

data class ClickOnMessageBanner(val messageIdentifier:String, val deeplink:String):PopularBetsAction
