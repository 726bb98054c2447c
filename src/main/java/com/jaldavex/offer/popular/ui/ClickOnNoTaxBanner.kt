package com.jaldavex.offer.popular.ui

/** A click on the no-tax banner of the popular list. */
data object ClickOnNoTaxBanner : PopularBetsAction
