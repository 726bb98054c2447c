/*
 * Converts LegalContextDto to and from a JSON object with ten named keys, using one delegate
 * adapter per value type taken from the supplied Moshi instance. toJson writes every key in a
 * fixed order. fromJson reads keys in any order, ignores unknown ones and records in a bit mask
 * which of the ten were seen. When all ten arrive it calls the primary constructor directly.
 * Otherwise it passes the mask to a constructor found by reflection, so absent properties take
 * their declared defaults, and it caches that constructor across calls.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

class LegalContextDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegalContextDto>() {
    /**
     * Each name's index here is the number matched in fromJson's when branches, and bit i of the
     * mask belongs to name i, so reordering or inserting names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regulatorId",
            "shouldDisplayRegulationPage", "shouldDisplayAddressLookUp", "shouldDisplayTimer",
            "shouldDisplayAgeBanner", "shouldDisplayWageringLimits", "userAlraDorLegalSetting",
            "ageOfMajority", "ageOfMajorityForCasino", "maxAgeForRegistration")

    private val regulatorIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "regulatorId")

    /**
     * One adapter serves all five display flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "shouldDisplayRegulationPage")

    /**
     * Caches the defaults-aware constructor; volatile so a value stored by one thread is seen by
     * others, and threads racing through the first lookup each store a working constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LegalContextDto>? = null

    private val alraDorLegalSettingAdapter: JsonAdapter<AlraDorLegalSettingDto?> =
            moshi.adapter(AlraDorLegalSettingDto::class.java, emptySet(),
        "userAlraDorLegalSetting")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "ageOfMajority")

    override fun toJson(writer: JsonWriter, value: LegalContextDto?) {
        if (value == null) {
            // Null input is refused; callers that need null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regulatorId")
        // Nullable; with a writer that does not serialize nulls, a null regulatorId drops this key
        // entirely.
        regulatorIdAdapter.toJson(writer, value.regulatorId)

        writer.name("shouldDisplayRegulationPage")
        booleanAdapter.toJson(writer, value.shouldDisplayRegulationPage)

        writer.name("shouldDisplayAddressLookUp")
        booleanAdapter.toJson(writer, value.shouldDisplayAddressLookUp)

        writer.name("shouldDisplayTimer")
        booleanAdapter.toJson(writer, value.shouldDisplayTimer)

        writer.name("shouldDisplayAgeBanner")
        booleanAdapter.toJson(writer, value.shouldDisplayAgeBanner)

        writer.name("shouldDisplayWageringLimits")
        booleanAdapter.toJson(writer, value.shouldDisplayWageringLimits)

        writer.name("userAlraDorLegalSetting")
        alraDorLegalSettingAdapter.toJson(writer, value.userAlraDorLegalSetting)

        writer.name("ageOfMajority")
        intAdapter.toJson(writer, value.ageOfMajority)

        writer.name("ageOfMajorityForCasino")
        intAdapter.toJson(writer, value.ageOfMajorityForCasino)

        writer.name("maxAgeForRegistration")
        intAdapter.toJson(writer, value.maxAgeForRegistration)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LegalContextDto {
        // All 32 bits start set, and each key read clears its own bit, from bit 0 for regulatorId
        // up to bit 9 for maxAgeForRegistration, so a low bit still set at the end marks that
        // property as absent.
        var mask = -1
        var regulatorId: Int? = null
        // Placeholder only: if the key is missing, its bit stays set and the constructor replaces
        // this value with its default.
        var shouldDisplayRegulationPage: Boolean = false
        var shouldDisplayAddressLookUp: Boolean = false
        var shouldDisplayTimer: Boolean = false
        var shouldDisplayAgeBanner: Boolean = false
        var shouldDisplayWageringLimits: Boolean = false
        var userAlraDorLegalSetting: AlraDorLegalSettingDto? = null
        var ageOfMajority: Int = 0
        var ageOfMajorityForCasino: Int = 0
        var maxAgeForRegistration: Int = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so extra fields
                    // never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    regulatorId = regulatorIdAdapter.fromJson(reader)

                    // An explicit JSON null still counts as present, so null replaces any default
                    // rather than triggering it.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // For this non-null flag a JSON null raises an error, instead of being read as
                    // false or treated as missing.
                    shouldDisplayRegulationPage = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("shouldDisplayRegulationPage",
                            "shouldDisplayRegulationPage", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    shouldDisplayAddressLookUp = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("shouldDisplayAddressLookUp",
                            "shouldDisplayAddressLookUp", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    shouldDisplayTimer = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("shouldDisplayTimer",
                            "shouldDisplayTimer", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    shouldDisplayAgeBanner = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("shouldDisplayAgeBanner",
                            "shouldDisplayAgeBanner", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    shouldDisplayWageringLimits = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("shouldDisplayWageringLimits",
                            "shouldDisplayWageringLimits", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    userAlraDorLegalSetting = alraDorLegalSettingAdapter.fromJson(reader)

                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    ageOfMajority = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("ageOfMajority",
                            "ageOfMajority", reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    ageOfMajorityForCasino =
                            intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("ageOfMajorityForCasino", "ageOfMajorityForCasino", reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    maxAgeForRegistration = intAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("maxAgeForRegistration", "maxAgeForRegistration", reader)
                    // -0x201 is 0xfffffdff written as a signed literal, so it clears bit 9 like
                    // the hex masks above.
                    mask = mask and -0x201
                }
            }
        }
        // Reading all ten keys leaves mask equal to 0xfffffc00; if only ageOfMajority was absent,
        // bit 7 remains set, mask is 0xfffffc80 and the else branch runs. An empty object leaves
        // -1, so every property is defaulted.
        reader.endObject()
        // Every property was present, so no default values are needed.
        if (mask == 0xfffffc00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return LegalContextDto(
                    regulatorId,
                    shouldDisplayRegulationPage,
                    shouldDisplayAddressLookUp,
                    shouldDisplayTimer,
                    shouldDisplayAgeBanner,
                    shouldDisplayWageringLimits,
                    userAlraDorLegalSetting,
                    ageOfMajority,
                    ageOfMajorityForCasino,
                    maxAgeForRegistration)
        } else {
            val localConstructor: Constructor<LegalContextDto>? = constructorRef
            // Looks up the constructor that takes the ten values plus an int mask and a marker; a
            // set mask bit makes it use that parameter's declared default instead of the value
            // passed.
            val constructor: Constructor<LegalContextDto> = localConstructor ?: LegalContextDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, AlraDorLegalSettingDto::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(
                    regulatorId,
                    shouldDisplayRegulationPage,
                    shouldDisplayAddressLookUp,
                    shouldDisplayTimer,
                    shouldDisplayAgeBanner,
                    shouldDisplayWageringLimits,
                    userAlraDorLegalSetting,
                    ageOfMajority,
                    ageOfMajorityForCasino,
                    maxAgeForRegistration,
                    mask,
                    null)
        }
    }

    override fun toString(): String {
        // Returns a fixed label naming the adapter; 37 is only the builder's starting capacity.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("LegalContextDto").append(')')
        }
    }
}
