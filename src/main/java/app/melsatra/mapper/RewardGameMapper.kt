package app.melsatra.mapper

// The name the Kong repository gives to the Melsa Tra mapper.
typealias RewardGameMapper = app.melsatra.mapping.RewardGameUrlMapper
