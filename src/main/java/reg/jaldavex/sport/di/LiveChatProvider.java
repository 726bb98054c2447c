/*
 * Static helper: it passes a TelroTra and a LanguageCodeHolder to
 * AppModule.provideLiveChatLanguage and returns the LiveChatLocale, throwing NullPointerException
 * on null.
 */
package reg.jaldavex.sport.di;

import com.jaldavex.livechat.LiveChatLocale;
import locale.LanguageCodeHolder;
import regulation6.TelroTra;

public abstract class LiveChatProvider implements dagger.internal.Factory {
    public static LiveChatLocale provideLiveChat(TelroTra telroTra, LanguageCodeHolder languageCodeHolder) {
        return (LiveChatLocale) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveChatLanguage(telroTra, languageCodeHolder));
    }
}
