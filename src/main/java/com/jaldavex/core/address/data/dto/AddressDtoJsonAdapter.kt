/*
 * Reads and writes AddressDto as JSON with Moshi's streaming reader and writer. fromJson matches
 * each key to an index in options and decodes its value with one shared String adapter. For each
 * known key it clears one bit in a mask, and it skips unknown keys. When all five keys are
 * present, it calls the primary constructor. Otherwise it looks up the synthetic defaults
 * constructor once, caches it in constructorRef, and passes the mask so that missing fields take
 * their defaults. toJson writes all five keys in a fixed order.
 */
package com.jaldavex.core.address.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDto>() {

    /**
     * The order here sets the indices that selectName returns, so the cases 0 to 4 in fromJson
     * must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_line_1",
        "address_line_2",
        "city",
        "country_code",
        "postal_code"
    )

    /**
     * One adapter decodes and encodes all five fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "addressLine1"
    )

    /**
     * Volatile makes a constructor found by one thread visible to the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddressDto>? = null

    override fun fromJson(reader: JsonReader): AddressDto {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var countryCode: String? = null
        var postalCode: String? = null
        // Each bit still set marks a field absent from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressLine1 = stringAdapter.fromJson(reader)
                    // A repeated key overwrites the value, and clearing the same bit again changes
                    // nothing.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    addressLine2 = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Both the name and the value are skipped so the reader ends up at the next
                    // entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask starts at -1 with every bit set; clearing 0x1, 0x2, 0x4, 0x8 and 0x10 gives -1
        // - 31 = -32, meaning all keys were seen. Without city, the mask would be -28.
        if (mask == -32) {
            return AddressDto(
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                city = city,
                countryCode = countryCode,
                postalCode = postalCode
            )
        }

        // Missing fields go through the defaults constructor
        val constructor = constructorRef ?: AddressDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace with defaults, and
        // the trailing null fills the marker parameter.
        return constructor.newInstance(
            addressLine1,
            addressLine2,
            city,
            countryCode,
            postalCode,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressDto?) {
        // Null values must go through a nullSafe wrapper, because this adapter throws instead of
        // writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_line_1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("address_line_2")
        stringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    /**
     * A label used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AddressDto)"
    }
}
