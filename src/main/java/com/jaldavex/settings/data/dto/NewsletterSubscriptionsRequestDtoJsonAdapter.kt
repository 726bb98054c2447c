/*
 * Converts NewsletterSubscriptionsRequestDto to and from a JSON object with one key, and hands the
 * list contents to a Moshi adapter for List<SubscriptionRequest>. fromJson records in mask0
 * whether that key appeared. If it did, the plain constructor is called; if not, the Kotlin
 * defaults constructor is looked up by reflection, cached in constructorRef and called with the
 * mask.
 */
package com.jaldavex.settings.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class NewsletterSubscriptionsRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsletterSubscriptionsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newsletterSubscriptions")

    private val listAdapter: JsonAdapter<List<SubscriptionRequest>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SubscriptionRequest::class.java), emptySet(), "newsletterSubscriptions")

    /**
     * Two threads may both look up the constructor on first use; either write stores the same
     * constructor, so later calls skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewsletterSubscriptionsRequestDto>? = null

    override fun toJson(writer: JsonWriter, value: NewsletterSubscriptionsRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is always written, even when the list is null; a null list is passed to
        // listAdapter unchanged.
        writer.beginObject()
        writer.name("newsletterSubscriptions")
        listAdapter.toJson(writer, value.newsletterSubscriptions)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsletterSubscriptionsRequestDto {
        var newsletterSubscriptions: List<SubscriptionRequest>? = null
        // In the defaults constructor a set bit means "use this parameter's default". Starting
        // from -1 sets every bit, and reading the key clears bit 0, giving 0xfffffffe (-2).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    newsletterSubscriptions = listAdapter.fromJson(reader)
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, so the reflective path runs and the null default
        // applies. {"newsletterSubscriptions":[]} sets mask0 to -2, and the empty list goes
        // straight to the constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NewsletterSubscriptionsRequestDto(
                    newsletterSubscriptions = newsletterSubscriptions
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = constructorRef ?:
                    NewsletterSubscriptionsRequestDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(
                    newsletterSubscriptions,
                    mask0,
                    null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewsletterSubscriptionsRequestDto)"
}
