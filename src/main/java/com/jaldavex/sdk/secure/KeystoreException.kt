package com.jaldavex.sdk.secure

/**
 * Reported when the keystore entry under the app's alias is not the expected key.
 */
class KeystoreException : Exception()
