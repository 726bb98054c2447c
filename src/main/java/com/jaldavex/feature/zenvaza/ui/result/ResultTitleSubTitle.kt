/*
 * Pairs a title with a subtitle, both required non-null strings.
 */
package com.jaldavex.feature.zenvaza.ui.result

data class ResultTitleSubTitle(
    val title: String,
    val subTitle: String,
)
