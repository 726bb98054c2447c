/*
 * Declares the single method that fills a ZenvazaActivity's dependencies.
 */
package zenvaza;

import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity;

public interface ZenvazaActivityInjector {
    void inject(ZenvazaActivity context);
}
