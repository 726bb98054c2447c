package com.jaldavex.sdk.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import logging.Logger

/**
 * Executes fragment transactions immediately when the lifecycle is at least RESUMED and queues
 * them otherwise; the queue is run from [t]. Transactions requested once the lifecycle is
 * DESTROYED are reported instead of executed.
 */
class SafeTransactionLifecycleObserver(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    /**
     * Queued operations run in the order they were added.
     */
    private val pendingTransactions: MutableList<() -> Unit> = mutableListOf()

    private fun runPendingTransactions() {
        pendingTransactions.forEach { transactionOperation -> transactionOperation() }
        pendingTransactions.clear()
    }

    private fun executeOrQueue(transactionOperation: () -> Unit) {
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                transactionOperation()
            }
            // After destroy, nothing would ever run a queued operation, so it is logged and
            // dropped instead of queued.
            lifecycle.currentState == Lifecycle.State.DESTROYED -> {
                Logger.error(IllegalStateException("Cannot execute transaction on a destroyed activity (lifecycle.currentState=${lifecycle.currentState})"))
            }
            else -> {
                // States below RESUMED (for example CREATED or STARTED) hold the operation until t
                // runs the queue.
                pendingTransactions.add(transactionOperation)
            }
        }
    }

    fun commitTransaction(fragmentTransaction: FragmentTransaction) {
        executeOrQueue { fragmentTransaction.commit() }
    }

    fun dismissDialog(dialogFragment: DialogFragment) {
        executeOrQueue { dialogFragment.dismiss() }
    }

    fun showDialog(dialogFragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        executeOrQueue { dialogFragment.show(fragmentManager, tag) }
    }

    fun showDialogNow(dialogFragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        executeOrQueue {
            // only shown when no fragment with this tag is present yet
            if (fragmentManager.findFragmentByTag(tag) == null) {
                dialogFragment.showNow(fragmentManager, tag)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Operations still queued at destroy are reported by count and then discarded without
        // running.
        if (pendingTransactions.isNotEmpty()) {
            Logger.error(
                IllegalStateException("Activity destroyed with ${pendingTransactions.size} pending transactions.")
            )
        }
        pendingTransactions.clear()
    }

    /**
     * Runs the transactions that were queued while they could not be executed.
     */
    override fun onResume(owner: LifecycleOwner) {
        runPendingTransactions()
    }
}
