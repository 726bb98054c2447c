/*
 * Maps PlayerState ordinals to small case numbers: ENDED is 1, PAUSED is 2 and PLAYING is 3.
 */
package app.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;

public abstract class PlayerStateMap {
    // Switch case index for each player state ordinal.
    public static final int[] switchCases = new int[PlayerState.values().length];

    static {
        // Any state not assigned below keeps the array default of 0.
        switchCases[PlayerState.ENDED.ordinal()] = 1;
        switchCases[PlayerState.PAUSED.ordinal()] = 2;
        switchCases[PlayerState.PLAYING.ordinal()] = 3;
    }
}
