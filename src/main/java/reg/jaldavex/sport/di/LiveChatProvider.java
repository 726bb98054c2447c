package reg.jaldavex.sport.di;

import com.jaldavex.livechat.LiveChatLocale;
import locale.LanguageCodeHolder;
import regulation6.TelroTra;

/**
 * Abstract and used only through its static method, which takes both inputs from the caller.
 */
public abstract class LiveChatProvider implements n80.c_2 {
    public static LiveChatLocale provideLiveChat(TelroTra telroTra, LanguageCodeHolder languageCodeHolder) {
        return (LiveChatLocale) n80.e_2.c(AppModule.instance.provideLiveChatLanguage(telroTra, languageCodeHolder));
    }
}
