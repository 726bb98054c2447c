package colors

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.body14Medium as themeBody14Medium
import theme.body16Regular as themeBody16Regular

/*
 * Text styles named by size and weight (body16Medium is 16sp medium) or by use. Styles that another
 * package already declares under the same name are read from there.
 */

fun body14Medium(): TextStyle = themeBody14Medium()

val body16Regular: TextStyle
    get() = themeBody16Regular
