/*
 * An Exception whose only payload is a RegisterCode; it has no message or cause.
 */
package com.jaldavex.feature.register.domain.model

import session.RegisterCode

class RegisterError(val code: RegisterCode) : Exception()
