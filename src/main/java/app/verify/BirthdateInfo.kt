package app.verify

// The name the digest callers use for Birthdate, the data entered for that digest step.
typealias BirthdateInfo = Birthdate
