package packages

import android.content.Context
import androidx.core.content.ContextCompat

object PackageHelper {
    /**
     * Loads the given resource from the app's own package; throws when the installed build lacks
     * it.
     */
    fun getPackageInfo(context: Context, resourceId: Int) =
        checkNotNull(ContextCompat.getDrawable(context, resourceId)) { "Missing resource $resourceId" }
}
