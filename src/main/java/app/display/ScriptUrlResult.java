package app.display;

import org.jetbrains.annotations.Nullable;

/**
 * A game script response: the raw JSON that starts the game, and the script URL read from it.
 * An unreadable response gives an empty blob and a null URL.
 */
public final class ScriptUrlResult {
    @Nullable
    private final String startGameBlob;
    @Nullable
    private final String scriptUrl;

    public ScriptUrlResult(@Nullable String startGameBlob, @Nullable String scriptUrl) {
        this.startGameBlob = startGameBlob;
        this.scriptUrl = scriptUrl;
    }

    @Nullable
    public String getStartGameBlob() {
        return startGameBlob;
    }

    @Nullable
    public String getScriptUrl() {
        return scriptUrl;
    }
}
