/*
 * Copies reference and name from SystemInfoDto into the domain SystemInfo.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.match.domain.model.bet.SystemInfo

fun SystemInfoDto.toSystemInfo() = SystemInfo(
    reference = reference,
    name = name
)
