/*
 * Gives RxDialogFragment, the RxLifecycle-aware dialog fragment class, a base name.
 */
package base

import com.trello.rxlifecycle3.components.support.RxDialogFragment

typealias BaseDialogFragment = RxDialogFragment
