package app.brisavan;

import com.jaldavex.feature.brisavan.ui.ShareActivity;
import com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetDialogFragment;

/**
 * The share (brisavan) screens' injector, one of the interfaces SportComponent joins; activities
 * and fragments reach it through injectorFromActivity/injectorFromFragment. Java, as the other
 * injectors, so that it can name the internal action sheet fragment.
 */
public interface BrisaVanUiInjector {
    void inject(ShareActivity activity);

    void inject(ShareActionSheetDialogFragment fragment);
}
