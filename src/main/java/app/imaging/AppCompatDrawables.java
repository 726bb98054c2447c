/*
 * Loads drawables through AppCompat while that library is usable and falls back to the framework
 * loader otherwise, keeping a process-wide flag once AppCompat classes turn out to be absent.
 */
package app.imaging;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public abstract class AppCompatDrawables {
    /**
     * Volatile so a switch to the fallback is seen by every thread.
     */
    private static volatile boolean useAppCompatResources = true;

    public static Drawable getDrawable(Context context, int i, Resources.Theme theme) {
        // The same context serves both for the package check and for loading.
        return loadDrawableInternal(context, context, i, theme);
    }

    public static Drawable getDrawableInContext(Context context, Context context2, int i) {
        return loadDrawableInternal(context, context2, i, null);
    }

    private static Drawable loadAppCompatDrawable(Context wrapContext, int drawableId, Resources.Theme theme) {
        Context context = wrapContext;
        // A given theme is applied through a themed wrapper whose configuration matches the
        // theme's resources, because AppCompat takes a context rather than a theme.
        if (theme != null) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(wrapContext, theme);
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }

        return AppCompatResources.getDrawable(context, drawableId);
    }

    private static Drawable loadFrameworkDrawable(Context context, int i, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), i, theme);
    }

    private static Drawable loadDrawableInternal(Context context, Context context2, int drawableId, Resources.Theme theme) {
        try {
            if (useAppCompatResources) {
                return loadAppCompatDrawable(context2, drawableId, theme);
            }
        } catch (NoClassDefFoundError ignored) {
            useAppCompatResources = false;
        } catch (IllegalStateException e) {
            // Rethrown when both contexts share a package; for another package's context the
            // drawable is read through ContextCompat instead.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }

            return ContextCompat.getDrawable(context2, drawableId);
        } catch (Resources.NotFoundException ignored) {
        }

        // Reached when AppCompat is off or lacks the resource; without a theme, the loading
        // context's own theme is used.
        return loadFrameworkDrawable(context2, drawableId, theme != null ? theme : context2.getTheme());
    }
}
