package com.jaldavex.galsavex.feature.recap

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.colors.Typography
import app.ui.colors.contentSecondary
import com.jaldavex.compose.widget.RichText
import com.jaldavex.compose.extensions.AnnotatedStringState
import theme.ExtendedSpacing

/**
 * The recap's bonus line (the view state's bonusState text), centred under the winnings.
 */
@Composable
fun BonusRecapView(bonus: AnnotatedStringState) {
    RichText(
        text = bonus,
        modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.dp),
        color = MaterialTheme.colors.contentSecondary,
        textAlign = TextAlign.Center,
        style = Typography.body14Regular(),
    )
}
