package com.jaldavex.offering.access.api

// Returns the outcome only when the optional field is set.
public fun JalvedorOuter.OptionalValueMessage.valueOrNull(): PellaDexProto.BetOutcome? = if (hasOutcome()) getOutcome() else null
