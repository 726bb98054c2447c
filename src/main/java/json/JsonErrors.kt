package json

// Moshi's own helpers that generated adapters call (missingProperty, unexpectedNull, DEFAULT_CONSTRUCTOR_MARKER).
typealias JsonErrors = com.squareup.moshi.internal.Util
