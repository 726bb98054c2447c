package com.jaldavex.galsavex.feature.recap

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import theme.foregroundDefault

/**
 * The recap's bonus line (the view state's bonusState text), drawn as ComposableSingletons'
 * bonusRecapLambda: the BetRecapBonus test tag, in the theme's default foreground colour.
 */
@Composable
fun BonusRecapView(bonus: AnnotatedStringState) {
    RichText(
        bonus,
        modifier = Modifier.withTestTag("BetRecapBonus"),
        color = MaterialTheme.colors.foregroundDefault,
    )
}
