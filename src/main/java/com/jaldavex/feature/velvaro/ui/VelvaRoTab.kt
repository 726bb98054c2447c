package com.jaldavex.feature.velvaro.ui

import resources.R

/** The MyCombi tab of the match page's category tabs. */
object VelvaRoTab {
    val TITLE_RES = R.string.my_combi
}
