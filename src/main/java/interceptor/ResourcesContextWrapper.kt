package interceptor

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/** Context wrapper that always hands out the application context's resources. */
internal class ResourcesContextWrapper(baseContext: Context) : ContextWrapper(baseContext) {

    /**
     * Every call reads applicationContext's resources, never the base context's own.
     */
    override fun getResources(): Resources = applicationContext.resources
}
