package fragment.injection;

import com.jaldavex.alrador.ui.AlraDorDialogFragment;
import com.jaldavex.compose.widget.dialog.BasicTransientDialogFragment;

/**
 * Member injection for the fragments that reach the component through requireInjector.
 */
public interface AppInjector {
   void inject(BasicTransientDialogFragment fragment);

   void inject(AlraDorDialogFragment fragment);
}
