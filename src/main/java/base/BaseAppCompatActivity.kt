/*
 * Gives RxAppCompatActivity, the RxLifecycle-aware activity class, a base name.
 */
package base

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

typealias BaseAppCompatActivity = RxAppCompatActivity
