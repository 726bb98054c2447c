/*
 * Lets any View reach its application's toolbar injector through ToolbarInjector.get.
 */
package injection

import android.view.View

fun View.toolbarComponent(): ToolbarInjector = ToolbarInjector.get(this)
