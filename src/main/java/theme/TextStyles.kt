/*
 * Declares the app's text styles as top-level values, each setting only a font size, a line height
 * and a weight and leaving every other field at Compose's default. Styles declared with val are
 * built once, when the file's class is first loaded, and then shared. Styles declared as functions
 * build a new TextStyle on every call, so callers get equal but separate objects. bodyTextStyle,
 * descriptionTextStyle and titleTextStyle hold no values of their own and forward to the
 * designsystem properties of the same name, which are imported under aliases.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import designsystem.bodyTextStyle as designsystemBodyTextStyle
import designsystem.descriptionTextStyle as designsystemDescriptionTextStyle
import designsystem.titleTextStyle as designsystemTitleTextStyle

/*
 * Text styles named by size and weight (body16Medium is 16sp medium) or by use. Styles that another
 * package already declares under the same name are read from there.
 */

val amountTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * At 16sp the line height stays at 20sp, as it is for 14sp text. That leaves a 4sp gap over the
 * font size, against 6sp for the 14sp styles.
 */
val bannerTextStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Builds a new instance on each call. Its weight, Medium (500), is the only value that sets it
 * apart from body14Regular.
 */
fun body14Medium(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)

fun body14Regular(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Has the same 16sp size and 20sp line height as body16Regular but Medium weight, and returns a
 * fresh object per call, while body16Regular is one shared value.
 */
fun body16Medium(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)

val body16Regular: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Has the same 14sp, 20sp, Normal values as bodyLarge, bodyMd, bodyRegular and bodyStyle, each
 * kept as its own object.
 */
val bodyDefault: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val bodyLarge: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val bodyMd: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Bold is weight 700, which makes this the only 14sp style in the file that is heavier than
 * Medium.
 */
val bodyMdBold: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)

val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)

val bodyRegular: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Returns the 14sp, 20sp, Normal values that bodyStyle also holds, built anew on every call.
 */
fun bodyStrongStyle(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val bodyStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Has no backing field. Each read runs the getter and returns whatever designsystem.bodyTextStyle
 * gives at that moment, so there is no copy here to keep in step.
 */
val bodyTextStyle: TextStyle
    get() = designsystemBodyTextStyle

/**
 * The 12sp styles sit on a 16sp line, 4sp over the font size.
 */
val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)

val caption12Medium: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)

val caption12Regular: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)

val captionStyle: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)

val defaultTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Forwards in the same way as bodyTextStyle. The aliased import lets the getter name
 * designsystem's property without writing this property's own name.
 */
val descriptionTextStyle: TextStyle
    get() = designsystemDescriptionTextStyle

/**
 * This is the largest style here: 148sp on a 156sp line, which is only 8sp of extra line space.
 */
fun display148Medium(): TextStyle = TextStyle(fontSize = 148.sp, lineHeight = 156.sp, fontWeight = FontWeight.Medium)

fun display46Medium(): TextStyle = TextStyle(fontSize = 46.sp, lineHeight = 52.sp, fontWeight = FontWeight.Medium)

/**
 * Sets 46sp on a 52sp line. displayLg and displaySm hold these same values as shared vals.
 */
fun display46Regular(): TextStyle = TextStyle(fontSize = 46.sp, lineHeight = 52.sp, fontWeight = FontWeight.Normal)

val displayLg: TextStyle = TextStyle(fontSize = 46.sp, lineHeight = 52.sp, fontWeight = FontWeight.Normal)

val displaySm: TextStyle = TextStyle(fontSize = 46.sp, lineHeight = 52.sp, fontWeight = FontWeight.Normal)

val firstNameStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val freebetTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

fun headerTextStyle(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * The 22sp styles pair with a 28sp line. heading, heading2, headingStyle, titleLarge, titleSm and
 * titleStyle all have SemiBold weight.
 */
val heading: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)

val heading2: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)

fun headingStyle(): TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)

/**
 * The 28sp styles use a 32sp line, 4sp over the size. In ratio that is tighter than the 22sp
 * styles with their 28sp line.
 */
val headline28Medium: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 32.sp, fontWeight = FontWeight.Medium)

fun headline28Regular(): TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 32.sp, fontWeight = FontWeight.Normal)

fun headline28Semibold(): TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold)

val headlineLarge: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 32.sp, fontWeight = FontWeight.Medium)

val headlineStyle: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 32.sp, fontWeight = FontWeight.Medium)

val hintStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val inlineIconTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * This is one of several 16sp, 20sp, Normal styles, along with itemValueStyle, listItemTextStyle,
 * sectionTitleStyle, sheetBodyStyle and valueStyle.
 */
val itemTitleStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val itemValueStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * This is the smallest size here, 10sp on a 12sp line. labelSm, labelStyle, labelTextStyle and
 * labelXs hold the same values as shared vals.
 */
fun label10Regular(): TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Normal)

val labelSm: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Normal)

val labelStyle: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Normal)

val labelTextStyle: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Normal)

val labelXs: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Normal)

val lastNameStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val listItemTextStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val primary28Semibold: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold)

val sectionTitleStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val sheetBodyStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * 18sp on a 24sp line is the only size between 16sp and 22sp, and every 18sp style in this file
 * uses Normal weight.
 */
val subheading: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)

val subtitle18Regular: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)

val subtitleDefault: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)

val subtitleStyle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)

val subtitleTextStyle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)

val title16Regular: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

fun title16Semibold(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold)

/**
 * This is the only Bold 22sp style. title22Default and title22Regular differ from it only in
 * weight.
 */
fun title22Bold(): TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)

fun title22Default(): TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Normal)

fun title22Medium(): TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Medium)

fun title22Regular(): TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Normal)

val title22Semibold: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)

val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)

val titleSm: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)

val titleStyle: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)

/**
 * The size and weight come from designsystem.titleTextStyle on each access, not from the 22sp
 * values declared in this file.
 */
val titleTextStyle: TextStyle
    get() = designsystemTitleTextStyle

val valueStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Holds the common 14sp, 20sp, Normal values. It is equal in content to bodyStyle but is a
 * separate object.
 */
val zenvazaTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
