package com.jaldavex.core.challenge.ui.master.child;

import androidx.compose.foundation.layout.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import i1.h_2;

import kotlin.NoWhenBranchMatchedException;

public enum ChallengeChildMissionType {

    WON,
    ONGOING,
    ;

    /**
     * True only for ONGOING; the switch forces new constants to choose a value.
     */
    public final boolean isOngoing() {
        return switch (this) {
            case WON -> false;
            case ONGOING -> true;
        };
    }

    /**
     * The branches make no composer calls of their own. The local is typed e_2.f_2 but returned as
     * e_2.m_2, so each chosen value must fit both.
     */
    public final e_2.m_2 getVerticalArrangement(Composer composer, int changed) {
        e_2.f_2 arrangement;
        composer.startReplaceableGroup(-1796118042);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1796118042, changed, -1, "com.jaldavex.core.challenge.ui.master.child.ChallengeChildMissionType.<get-verticalArrangement> (ChallengeChildMissionSpecs.kt:26)");
        }
        switch (this) {
            case WON:
                arrangement = e_2.a.b();
                break;
            case ONGOING:
                arrangement = e_2.a.e();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return arrangement;
    }

    /**
     * WON is 88 and ONGOING is 132, so an ongoing child is 44 taller. The value is returned as a
     * float from h_2.h.
     */
    public final float getHeight(Composer composer, int changed) {
        float height;
        composer.startReplaceableGroup(1910133552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1910133552, changed, -1, "com.jaldavex.core.challenge.ui.master.child.ChallengeChildMissionType.<get-height> (ChallengeChildMissionSpecs.kt:20)");
        }
        switch (this) {
            case WON:
                height = h_2.h(88);
                break;
            case ONGOING:
                height = h_2.h(132);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return height;
    }
}
