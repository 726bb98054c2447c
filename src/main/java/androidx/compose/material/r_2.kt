package androidx.compose.material

// The shortened name callers use for Compose Material's Colors (the receiver of the app's colour extensions).
typealias r_2 = Colors
