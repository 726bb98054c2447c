package app.verify

// The name the digest callers use for Iban, the data entered for that digest step.
typealias IbanInfo = Iban
