/*
 * Builds a RelativeDateFormatter from providers of a Context and a DateFormatUtils. get() resolves
 * the context first and then the formatter on every call, caches neither, and passes both to
 * createFormatter, so each call yields a new instance. create only stores the providers.
 * createFormatter has no @JvmStatic, so Java code reaches it through Companion.
 */
package app.ui.format

import android.content.Context
import com.jaldavex.sdk.helpers.DateFormatUtils
import factory.DependencyFactory
import provider.Provider

@Suppress("RedundantQualifierName")
class RelativeDateFormatterProvider(
    private val appContext: Provider<Context>,
    private val dateFormatter: Provider<DateFormatUtils>
) : DependencyFactory<app.ui.format.RelativeDateFormatter> {

    override fun get(): RelativeDateFormatter {
        val context = appContext.get()
        val formatter = dateFormatter.get()

        return createFormatter(context, formatter)
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            dateFormatter: Provider<DateFormatUtils>
        ): RelativeDateFormatterProvider {
            return RelativeDateFormatterProvider(appContext, dateFormatter)
        }

        fun createFormatter(
            appContext: Context,
            dateFormatter: DateFormatUtils
        ): RelativeDateFormatter {
            return RelativeDateFormatter(appContext, dateFormatter)
        }
    }
}
