/*
 * On each background event, fetches over-the-air translations, maps the DTOs to OtaString values
 * and stores them by language through LocalizationUpdater. observe() completes after the first
 * fetch that succeeds, because a SingleSubject ignores later onSuccess calls. Fetch and mapping
 * errors are turned into empty results, so a failed fetch neither signals observe() nor stops
 * later fetches. When the update checker reports an app update, stored translations are cleared.
 */
package com.jaldavex.brimeto.data.repository

import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.brimeto.data.api.OtaTranslationsRemoteSource
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.util.Locale
import app.factories.OtaStringMapper
import model.OtaString
import app.regulation10.RegulationLanguages
import app.localization.LocalizationUpdater
import brimeto.OtaTranslationsRepository

internal class OtaStringRepository(
    appLifecycleObserver: AppLifecycleObserver,
    otaTranslationsApiClient: OtaTranslationsRemoteSource,
    private val otaStringMapper: OtaStringMapper,
    private val regulationBehavior: RegulationLanguages,
    private val restringWrapper: LocalizationUpdater,
    updateDetector: AppUpdateChecker
) : OtaTranslationsRepository {

    private val subject = SingleSubject.create<Unit>()

    override fun observe(): Single<Unit> = subject

    init {
        appLifecycleObserver.backgroundEvents()
            .flatMapMaybe {
                // Every background event starts a fetch, and flatMapMaybe lets overlapping
                // fetches run at once.
                otaTranslationsApiClient.fetchTranslationsForBuild()
                    .map(otaStringMapper::mapDtos)
                    .toMaybe()
                    .onErrorComplete()
            }
            .doOnNext {
                // This runs before forwardStrings, so an observer that reacts at once can run
                // before this fetch's strings are stored.
                subject.onSuccess(Unit)
            }
            .doOnNext {
                forwardStrings(it)
            }
            .subscribe({}, {})
            .discard()

        // Both callback arguments are ignored, and every stored translation is cleared through
        // resetTranslations.
        updateDetector.whenUpdated { _, _ ->
            restringWrapper.resetTranslations()
        }
    }

    private fun forwardStrings(strings: List<OtaString>) {

        // Strings in languages missing from regulationBehavior.languages are dropped before
        // anything is stored.
        var stringsForDevice = strings
            .filter { regulationBehavior.languages.contains(it.language) }

        // Unsupported device language: reuse the English strings under the device language
        if (!regulationBehavior.languages.contains(Locale.getDefault().language)
            && regulationBehavior.languages.contains("en")
        ) {
            // English strings are copied under the device language, and the en originals stay as
            // well. For example, with device language de and 10 English strings, 10 de strings are
            // appended.
            val stringsMutable = stringsForDevice.toMutableList();
            stringsForDevice
                .filter { it.language == "en" }
                .forEach { enOtaString ->
                    stringsMutable += enOtaString.withLanguage(Locale.getDefault().language)
                }
            stringsForDevice = stringsMutable
        }

        // Grouping by language and then by whether a string is Singular gives at most two lists
        // per language. Singulars go to setStrings and the rest to setQuantityStrings.
        stringsForDevice
            .groupBy { it.language }
            .forEach { (language, languageStrings) ->
                languageStrings
                    .groupBy { otaString -> otaString is OtaString.Singular }
                    .forEach { (_, localizableStrings) ->
                        val languageCode = Locale(language)
                        // Each inner group holds one kind only, so its first element picks the
                        // branch for the whole group, and groupBy never yields an empty group.
                        when (localizableStrings[0]) {
                            is OtaString.Singular -> {
                                // If two strings share a key, associate keeps the last value.
                                restringWrapper.setStrings(
                                    languageCode,
                                    localizableStrings.associate { localizableString ->
                                        localizableString.key to
                                            (localizableString as OtaString.Singular).value.unescapeHtml()
                                    }
                                )
                            }
                            is OtaString.Plural -> {
                                // Each plural key maps to its quantity-to-text map, with every
                                // text unescaped.
                                restringWrapper.setQuantityStrings(
                                    languageCode,
                                    localizableStrings.associate { localizableString ->
                                        localizableString.key to
                                            (localizableString as OtaString.Plural).values
                                                .mapValues { it.value.unescapeHtml() }
                                    }
                                )
                            }
                        }
                    }
            }
    }

    /**
     * "%@" becomes "%s" and "%2$@" becomes "%2$s"; only one-digit positions match. "&amp;" is
     * replaced after "&lt;", so "&amp;lt;" yields "&lt;", not "<".
     */
    private fun String.unescapeHtml() =
        replace(Regex("%([0-9]\\$)?@")) {
            // Group 1 is the optional digit and dollar sign. When it is absent it becomes empty,
            // so %@ turns into %s.
            val sign = it.groups[1]?.value ?: ""
            "%${sign}s"
        }
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&nbsp;", "\u00A0")
            .replace("&amp;", "&")
            .replace("&apos;", "'")
            .replace("<br/>", "\n")
            .replace("&lt;br/&gt;", "\n")
            .replace("<br />", "\n")
            .replace("&lt;br /&gt;", "\n")
            .replace("<br>", "\n")
            .replace("&lt;br&gt;", "\n")

    companion object
}
