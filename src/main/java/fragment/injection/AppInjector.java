package fragment.injection;

import com.jaldavex.compose.widget.dialog.BasicTransientDialogFragment;

/**
 * Member injection for the fragments that reach the component through requireInjector.
 */
public interface AppInjector {
   void inject(BasicTransientDialogFragment fragment);
}
