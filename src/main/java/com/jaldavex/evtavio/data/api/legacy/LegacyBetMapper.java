/*
 * Turns a paginated bet response into a list of bet items and clamps a requested page size.
 * toBetModels passes every collaborator unchanged to mapBets, which walks dto.getBets() in order
 * and hands each bet to BetMapper.toBetWithMissions with a final false argument. Only non-null
 * results are kept. getSafeLimit simply delegates to capLimit, and no state is held between calls.
 */
package com.jaldavex.evtavio.data.api.legacy;

import app.bet.report.BetItem;
import app.providers.ContestantMapper;
import app.scoreboard.mapper.ScoreboardMapper;
import cashout.mapper.CashoutMapper;
import com.jaldavex.match.data.api.bet.BetMapper;
import com.jaldavex.match.data.api.bet.BetResponseDto;
import com.jaldavex.match.data.api.bet.PaginatedCollectionResponseDto;
import com.jaldavex.mission.manager.MissionCoreManager;
import com.jaldavex.sdk.featureflip.FeatureFlipManager;
import com.jaldavex.user.settings.ZalriTixRepository;
import app.errors2.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class LegacyBetMapper {

    public static final int getSafeLimit(int limit) {
        return capLimit(limit);
    }

    public static final List toBetModels(PaginatedCollectionResponseDto dto,
                                                       ScoreboardMapper scoreboardMapper,
                                                       ContestantMapper contestantMapper,
                                                       FeatureFlipManager featureFlipManager, MissionCoreManager missionCoreManager, ZalriTixRepository settingsRepository, CashoutMapper cashoutMapper) {

        return mapBets(dto, scoreboardMapper, contestantMapper, featureFlipManager, missionCoreManager, settingsRepository, cashoutMapper);
    }

    /**
     * Any limit above 20 is reported through ThrowableUtils and replaced by 20, so 35 yields 20
     * plus one report. A limit of 20 or less, including zero and negatives, comes back unchanged
     * with no report.
     */
    private static final int capLimit(int limit) {
        if (limit > 20) {
            ThrowableUtils.reportThrowable(new OutOfRangeMyBetsLimitsException(limit));
            return 20;
        }
        return limit;
    }

    private static final List mapBets(PaginatedCollectionResponseDto dto,
                                                    ScoreboardMapper scoreboardMapper,
                                                    ContestantMapper contestantMapper,
                                                    FeatureFlipManager featureFlipManager, MissionCoreManager missionCoreManager, ZalriTixRepository settingsRepository, CashoutMapper cashoutMapper) {

        // The unchecked cast lets the for-each loop read each element of the raw bet collection as
        // a BetResponseDto.
        Iterable<BetResponseDto> bets = (Iterable<BetResponseDto>) dto.getBets();
        ArrayList destination = new ArrayList<>();

        for (BetResponseDto bet : bets) {
            // Mask 64 leaves the cashout mapper argument to its default value
            BetItem betItem = BetMapper.toBetWithMissions(
                    bet, scoreboardMapper, contestantMapper, featureFlipManager, missionCoreManager, settingsRepository, cashoutMapper, false);

            // Bets that map to null are skipped, so the list can hold fewer items than the
            // response has bets, and it is empty when none map; the rest keep their response
            // order.
            if (betItem != null) {
                destination.add(betItem);
            }
        }

        return destination;
    }
}
