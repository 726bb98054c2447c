/*
 * Holds a locale chosen by the app and applies it to contexts and configurations; until setLocale
 * is called, wrapContext and updateConfiguration both leave their input unchanged.
 */
package com.jaldavex.sdk.helpers

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {
    private var currentLocale: Locale? = null

    @JvmStatic
    fun wrapContext(context: Context): Context = currentLocale?.let { locale ->
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration).apply {
            setLocale(Locale.getDefault())
        }
        context.createConfigurationContext(configuration)
    } ?: context

    @JvmStatic
    fun updateConfiguration(newConfig: Configuration): Configuration = newConfig.apply {
        currentLocale?.let {
            Locale.setDefault(it)
            setLocale(Locale.getDefault())
        }
    }

    @JvmStatic
    fun setLocale(context: Context, locale: Locale): Context {
        currentLocale = locale
        return wrapContext(context)
    }
}
