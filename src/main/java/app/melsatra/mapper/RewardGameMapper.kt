package app.melsatra.mapper

// The name the Kong repository gives to the reward game mapper.
typealias RewardGameMapper = app.melsatra.mapping.RewardGameUrlMapper
