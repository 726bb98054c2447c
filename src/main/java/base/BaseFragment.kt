/*
 * Gives RxFragment, the RxLifecycle-aware fragment class, a base name.
 */
package base

import com.trello.rxlifecycle3.components.support.RxFragment

typealias BaseFragment = RxFragment
