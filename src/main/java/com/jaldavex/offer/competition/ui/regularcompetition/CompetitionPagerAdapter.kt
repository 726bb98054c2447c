/*
 * Supplies the two tabs of a competition screen, each built from the id and the optional names
 * passed to the constructor. Position 0 gives an events filter fragment and position 1 gives an
 * outrights fragment, and the behavior flag moves only the current fragment to resumed.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jaldavex.offer.competition.ui.regularcompetition.events.CompetitionEventsFilterFragment
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightFragment
import app.errors2.reportThrowable

class CompetitionPagerAdapter constructor(
    fm: FragmentManager,
    private val competitionId: Long,
    private val sportId: String,
    private val sportName: String?,
    private val competitionName: String?
) : FragmentPagerAdapter(
    fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    /**
     * Must match the branches in getItem, because a higher count would send the extra positions to
     * the fallback branch.
     */
    override fun getCount(): Int = 2

    companion object {
    }

    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> CompetitionEventsFilterFragment.newInstance(
                competitionId,
                sportName,
                competitionName
            )
            // Only the outrights tab receives sportId.
            1 -> CompetitionOutrightFragment.newInstance(
                competitionId,
                sportId,
                sportName,
                competitionName
            )
            else -> {
                // Unknown position: report it and fall back to the events tab
                IllegalArgumentException("Position provided exceeds pager bounds").reportThrowable()
                // The fallback passes only the competition id, so this fragment gets neither the
                // sport name nor the competition name.
                CompetitionEventsFilterFragment.newInstance(competitionId)
            }
        }
}
