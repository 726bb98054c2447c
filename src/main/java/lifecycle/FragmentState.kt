/*
 * Gives RxLifecycle's FragmentEvent the name FragmentState; both names denote one type.
 */
package lifecycle

import com.trello.rxlifecycle3.android.FragmentEvent

typealias FragmentState = FragmentEvent
