package app.verify

// The name the digest callers use for Limits, the data entered for that digest step.
typealias LimitsInfo = Limits
