/*
 * Reads and writes UserStatusDto as a JSON object with ten snake_case keys. fromJson collects
 * values into nullable locals while walking the keys in any order and skipping unknown ones. After
 * the object closes, it throws for the first of the seven required booleans that never appeared,
 * and only then calls the constructor. The three optional fields end up null when their key is
 * absent or null. toJson writes all ten keys in declaration order, using four adapters from the
 * constructor's Moshi instance that are shared among fields of the same type.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class UserStatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserStatusDto>() {
    /**
     * Each name's position is the index selectName returns, matching branches 0 to 9 below; keys
     * not in this list yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_to_set_bank_account",
        "has_to_set_limits", "has_already_deposited", "can_deposit", "can_place_bet",
        "can_withdraw", "are_all_games_available", "remaining_time", "can_reactivate",
        "account_validation_requirements")

    /**
     * One boolean adapter is shared by all seven required flags; the field name given here labels
     * the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasToSetBankAccount")

    /**
     * javaObjectType requests the boxed Integer type, so remaining_time can come back as null.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "remainingTime")

    /**
     * The boxed Boolean type lets can_reactivate be null, unlike the seven flags handled by
     * booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "canReactivate")

    /**
     * Types.newParameterizedType builds List<String> so the adapter knows the element type; a null
     * value or missing key leaves the field null.
     */
    private val listStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "accountValidationRequirements")

    /**
     * The capacity of 35 equals the length of GeneratedJsonAdapter(UserStatusDto): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UserStatusDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UserStatusDto {
        // Every local starts as null, so after the loop a null required flag means its key never
        // arrived.
        var hasToSetBankAccount: Boolean? = null
        var hasToSetLimits: Boolean? = null
        var hasAlreadyDeposited: Boolean? = null
        var canDeposit: Boolean? = null
        var canPlaceBet: Boolean? = null
        var canWithdraw: Boolean? = null
        var areAllGamesAvailable: Boolean? = null
        var remainingTime: Int? = null
        var canReactivate: Boolean? = null
        var accountValidationRequirements: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required flag, an explicit JSON null throws here with both the property
                // and key names, instead of reaching the missing-key checks after the loop.
                0 -> {
                    hasToSetBankAccount = booleanAdapter.fromJson(reader)
                    if (hasToSetBankAccount == null) {
                        throw JsonErrors.unexpectedNull("hasToSetBankAccount",
                            "has_to_set_bank_account", reader)
                    }
                }

                1 -> {
                    hasToSetLimits = booleanAdapter.fromJson(reader)
                    if (hasToSetLimits == null) {
                        throw JsonErrors.unexpectedNull("hasToSetLimits", "has_to_set_limits",
                            reader)
                    }
                }

                2 -> {
                    hasAlreadyDeposited = booleanAdapter.fromJson(reader)
                    if (hasAlreadyDeposited == null) {
                        throw JsonErrors.unexpectedNull("hasAlreadyDeposited",
                            "has_already_deposited", reader)
                    }
                }

                3 -> {
                    canDeposit = booleanAdapter.fromJson(reader)
                    if (canDeposit == null) {
                        throw JsonErrors.unexpectedNull("canDeposit", "can_deposit", reader)
                    }
                }

                4 -> {
                    canPlaceBet = booleanAdapter.fromJson(reader)
                    if (canPlaceBet == null) {
                        throw JsonErrors.unexpectedNull("canPlaceBet", "can_place_bet", reader)
                    }
                }

                5 -> {
                    canWithdraw = booleanAdapter.fromJson(reader)
                    if (canWithdraw == null) {
                        throw JsonErrors.unexpectedNull("canWithdraw", "can_withdraw", reader)
                    }
                }

                6 -> {
                    areAllGamesAvailable = booleanAdapter.fromJson(reader)
                    if (areAllGamesAvailable == null) {
                        throw JsonErrors.unexpectedNull("areAllGamesAvailable",
                            "are_all_games_available", reader)
                    }
                }

                // Optional fields accept null directly, and a repeated key overwrites the earlier
                // value in every branch.
                7 -> remainingTime = nullableIntegerAdapter.fromJson(reader)
                8 -> canReactivate = nullableBooleanAdapter.fromJson(reader)
                9 -> accountValidationRequirements = listStringAdapter.fromJson(reader)

                -1 -> {
                    // Both the unknown name and its whole value, however nested, are consumed so
                    // the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run in field order after the object is closed, so if
        // has_to_set_limits and can_deposit are both absent, only hasToSetLimits is reported.
        reader.endObject()
        if (hasToSetBankAccount == null) {
            throw JsonErrors.missingProperty("hasToSetBankAccount", "has_to_set_bank_account",
                reader)
        }
        if (hasToSetLimits == null) {
            throw JsonErrors.missingProperty("hasToSetLimits", "has_to_set_limits", reader)
        }
        if (hasAlreadyDeposited == null) {
            throw JsonErrors.missingProperty("hasAlreadyDeposited", "has_already_deposited", reader)
        }
        if (canDeposit == null) {
            throw JsonErrors.missingProperty("canDeposit", "can_deposit", reader)
        }
        if (canPlaceBet == null) {
            throw JsonErrors.missingProperty("canPlaceBet", "can_place_bet", reader)
        }
        if (canWithdraw == null) {
            throw JsonErrors.missingProperty("canWithdraw", "can_withdraw", reader)
        }
        if (areAllGamesAvailable == null) {
            throw JsonErrors.missingProperty("areAllGamesAvailable", "are_all_games_available",
                reader)
        }
        return UserStatusDto(
            hasToSetBankAccount = hasToSetBankAccount,
            hasToSetLimits = hasToSetLimits,
            hasAlreadyDeposited = hasAlreadyDeposited,
            canDeposit = canDeposit,
            canPlaceBet = canPlaceBet,
            canWithdraw = canWithdraw,
            areAllGamesAvailable = areAllGamesAvailable,
            remainingTime = remainingTime,
            canReactivate = canReactivate,
            accountValidationRequirements = accountValidationRequirements,
        )
    }

    /**
     * A null value throws, and callers that need null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: UserStatusDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_to_set_bank_account")
        booleanAdapter.toJson(writer, value.hasToSetBankAccount)
        writer.name("has_to_set_limits")
        booleanAdapter.toJson(writer, value.hasToSetLimits)
        writer.name("has_already_deposited")
        booleanAdapter.toJson(writer, value.hasAlreadyDeposited)
        writer.name("can_deposit")
        booleanAdapter.toJson(writer, value.canDeposit)
        writer.name("can_place_bet")
        booleanAdapter.toJson(writer, value.canPlaceBet)
        writer.name("can_withdraw")
        booleanAdapter.toJson(writer, value.canWithdraw)
        writer.name("are_all_games_available")
        booleanAdapter.toJson(writer, value.areAllGamesAvailable)
        // Optional keys are always named here; for a null value, Moshi's writer either emits null
        // or drops the pair, depending on its serializeNulls setting.
        writer.name("remaining_time")
        nullableIntegerAdapter.toJson(writer, value.remainingTime)
        writer.name("can_reactivate")
        nullableBooleanAdapter.toJson(writer, value.canReactivate)
        writer.name("account_validation_requirements")
        listStringAdapter.toJson(writer, value.accountValidationRequirements)
        writer.endObject()
    }
}
