/*
 * Marker throwable with no fields or message; it extends Throwable directly rather than Exception.
 */
package com.jaldavex.feature.zenvaza.domain.usecase;

public final class ZenvazaException extends Throwable {
}
