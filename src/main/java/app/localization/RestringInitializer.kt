/*
 * Sets up runtime string replacement at startup. It initializes Restring with the app context,
 * optionally sets its locale, installs the inflater interceptor and registers the text
 * transformers. Restring.init runs first, before any locale is set on it.
 */
package app.localization

import android.content.Context
import app.inflater.RewordInflaterInterceptor
import app.inflater.RewordInstaller
import com.jaldavex.brimeto.ui.transformers.ButtonTextTransformer
import com.jaldavex.brimeto.ui.transformers.DisplayHeaderTransformer
import com.jaldavex.brimeto.ui.transformers.InputFieldPlaceholderTransformer
import com.jaldavex.brimeto.ui.transformers.PrivacyCenterCategoryTransformer
import com.jaldavex.brimeto.ui.transformers.TagTransformer
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.transformer.k_2
import inflate.InflateInterceptors
import java.util.Locale

object RestringInitializer {

    /**
     * Because this is a Set, each transformer object is registered only once.
     */
    private val TRANSFORMERS: Set<k_2<*>> = setOf(
        ButtonTextTransformer,
        InputFieldPlaceholderTransformer,
        TagTransformer,
        DisplayHeaderTransformer,
        PrivacyCenterCategoryTransformer
    )

    fun setup(appContext: Context, locale: Locale?) {
        Restring.init(appContext)
        // Only the language of the given locale is kept, so any country or variant is dropped. A
        // null locale leaves Restring's locale untouched.
        locale?.let { Restring.locale = Locale(it.language) }
        InflateInterceptors.setInterceptors(RewordInflaterInterceptor)
        RewordInstaller.registerTransformers(*TRANSFORMERS.toTypedArray())
    }
}
