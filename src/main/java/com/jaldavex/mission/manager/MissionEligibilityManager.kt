package com.jaldavex.mission.manager

/**
 * The mission eligibility manager is MissionCoordinator: it holds the eligibility streams that the
 * slip and the streaming screens combine.
 */
typealias MissionEligibilityManager = MissionCoordinator
