/*
 * Converts ContentCenterArticleDto to and from a JSON object using Moshi. fromJson reads keys in
 * any order and matches each against options by index. It records in a bit mask which optional
 * properties appeared, then builds the object through the primary constructor when all of them
 * appeared, or through a cached default-applying constructor otherwise. toJson writes all twelve
 * keys in a fixed order. The three delegate adapters are obtained from the supplied Moshi instance
 * when the adapter is constructed.
 */
package com.jaldavex.contentcenter.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentCenterArticleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentCenterArticleDto>() {

    /**
     * Cached reflective handle to the constructor that takes the default mask. It is volatile so a
     * handle stored by one thread is seen by others; a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContentCenterArticleDto>? = null

    /**
     * selectName returns the index of the matched name, so this order must match the when branches
     * in fromJson and the bit numbers in mask0. Index 0 is the required identifier.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "news_identifier",
        "start_date",
        "end_date",
        "title",
        "text",
        "category",
        "badge_url",
        "banner_url",
        "banner_type",
        "link_type",
        "link_text",
        "app_link"
    )

    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")
    /**
     * Requested as the boxed Long type so that a JSON null can come back as null for startDate and
     * endDate.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")
    /**
     * Shared by all ten nullable String properties. identifierAdapter uses the same type, but its
     * result is checked for null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ContentCenterArticleDto {
        // Stays null until news_identifier is read. A JSON null for that key throws unexpectedNull
        // at once, while a missing key throws missingProperty only after the whole object has been
        // read.
        var identifier: String? = null
        // Each optional property found in the JSON clears its bit; set bits mark properties needing defaults.
        var mask0 = -1
        var startDate: Long? = null
        var endDate: Long? = null
        var title: String? = null
        var text: String? = null
        var category: String? = null
        var badgeUrl: String? = null
        var bannerUrl: String? = null
        var bannerType: String? = null
        var linkType: String? = null
        var linkText: String? = null
        var linkUrl: String? = null

        reader.beginObject()
        // If a key is repeated, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "identifier",
                    "news_identifier",
                    reader
                )
                // Bit n stands for option index n. An explicit JSON null still clears the bit, so
                // the property receives null rather than its default.
                1 -> {
                    startDate = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    endDate = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    category = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    badgeUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bannerUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    bannerType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    linkType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    linkText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 0x2 through 0x800 gives -4095, so this holds only
        // when all eleven optional keys appeared; bit 0, the identifier's bit, is never cleared.
        // For example, a payload lacking only title leaves 0x8 set, giving -4087, and takes the
        // constructor path below.
        if (mask0 == -4095) {
            return ContentCenterArticleDto(
                identifier = identifier ?: throw Util.missingProperty("identifier", "news_identifier", reader),
                startDate = startDate,
                endDate = endDate,
                title = title,
                text = text,
                category = category,
                badgeUrl = badgeUrl,
                bannerUrl = bannerUrl,
                bannerType = bannerType,
                linkType = linkType,
                linkText = linkText,
                linkUrl = linkUrl
            )
        }

        // Some optional properties were absent: use the synthetic constructor that applies the defaults.
        val localConstructor = constructorRef ?: ContentCenterArticleDto::class.java.getDeclaredConstructor(
            String::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing mask tells the constructor which arguments to replace with their defaults,
        // and null fills the marker parameter.
        return localConstructor.newInstance(
            identifier ?: throw Util.missingProperty("identifier", "news_identifier", reader),
            startDate,
            endDate,
            title,
            text,
            category,
            badgeUrl,
            bannerUrl,
            bannerType,
            linkType,
            linkText,
            linkUrl,
            mask0,
            null
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentCenterArticleDto)"

    override fun toJson(writer: JsonWriter, value: ContentCenterArticleDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writeDto(writer, value)
    }

    /**
     * Always writes all twelve keys in the same order as options. Null properties are still named;
     * whether they appear in the output depends on the writer's serializeNulls setting.
     */
    private fun writeDto(writer: JsonWriter, value: ContentCenterArticleDto) {
        writer.beginObject()

        writer.name("news_identifier")
        identifierAdapter.toJson(writer, value.identifier)

        writer.name("start_date")
        longAdapter.toJson(writer, value.startDate)

        writer.name("end_date")
        longAdapter.toJson(writer, value.endDate)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("category")
        stringAdapter.toJson(writer, value.category)

        writer.name("badge_url")
        stringAdapter.toJson(writer, value.badgeUrl)

        writer.name("banner_url")
        stringAdapter.toJson(writer, value.bannerUrl)

        writer.name("banner_type")
        stringAdapter.toJson(writer, value.bannerType)

        writer.name("link_type")
        stringAdapter.toJson(writer, value.linkType)

        writer.name("link_text")
        stringAdapter.toJson(writer, value.linkText)

        writer.name("app_link")
        stringAdapter.toJson(writer, value.linkUrl)

        writer.endObject()
    }
}
