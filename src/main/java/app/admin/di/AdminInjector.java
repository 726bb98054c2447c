package app.admin.di;

import com.jaldavex.admin.ui.AdminActivity;

public interface AdminInjector {
    /**
     * Fills the injected members of the admin screen.
     */
    void inject(AdminActivity activity);
}
