package lifecycle

import android.view.View
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid

/**
 * Transformers that end a stream when the given view is detached from its window.
 */
object LifecycleTransformers {
    @JvmStatic
    fun <T> bindToView(view: View): LifecycleTransformer<T> = RxLifecycleAndroid.bindView(view)

    @JvmStatic
    fun <T> bindToLifecycle(view: View): LifecycleTransformer<T> = RxLifecycleAndroid.bindView(view)
}
