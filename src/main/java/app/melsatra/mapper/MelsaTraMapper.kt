package app.melsatra.mapper

// The name the Kong repository gives to the Melsa Tra mapper.
typealias MelsaTraMapper = app.melsatra.mapping.MelsaTraUrlMapper
