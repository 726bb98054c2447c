/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.jaldavex.rating;

public interface MissionBannerSelector {
}
