/*
 * Tracks a fixed set of constraint controllers for a batch of WorkSpecs and turns their reports
 * into callback calls. replaceWorkSpecs gives the WorkSpecs to every controller while their
 * listeners are detached, then sets this object as their listener. Controllers then report through
 * notifyConstraintsMet or notifyConstraintsUnmet, and a met list is filtered so only WorkSpecs
 * that no controller constrains reach the callback. Every method locks on the same private object.
 */
package work.constraints

import tags.WorkSpec
import work.constraints.controllers.BatteryChargingController
import work.constraints.controllers.BatteryNotLowController
import work.constraints.controllers.ConstraintController
import work.constraints.controllers.NetworkConnectedController
import work.constraints.controllers.NetworkMeteredController
import work.constraints.controllers.NetworkNotRoamingController
import work.constraints.controllers.NetworkUnmeteredController
import work.constraints.controllers.StorageController
import work.constraints.trackers.ConstraintTrackers
import work.logging.Logger

/** Implementation of [WorkConstraintsTracker] that tracks all constraints for a given work.
 */
internal class ConstraintsTracker: WorkConstraintsTracker, ConstraintController.Listener {

    /**
     * isUnconstrained checks these in array order, so the first one that constrains a WorkSpec is
     * the one logged.
     */
    private val controllers: Array<out ConstraintController>
    private val callback: ConstraintsCallback?
    private val lock: Any



    /**
     * Builds one controller per kind of constraint; four of them read from getNetworkStateTracker.
     */
    constructor(
        trackers: ConstraintTrackers,
        callback: ConstraintsCallback?
    ) : this(
        callback, arrayOf<ConstraintController>(
            BatteryNotLowController(trackers.getBatteryNotLowTracker()),
            BatteryChargingController(trackers.getBatteryChargingTracker()),
            NetworkConnectedController(trackers.getNetworkStateTracker()),
            StorageController(trackers.getStorageNotLowTracker()),
            NetworkUnmeteredController(trackers.getNetworkStateTracker()),
            NetworkNotRoamingController(trackers.getNetworkStateTracker()),
            NetworkMeteredController(trackers.getNetworkStateTracker())
        )
    )

    constructor(
        callback: ConstraintsCallback?,
        constraintControllers: Array<out ConstraintController>
    ) {
        lock = Any()
        this.callback = callback
        this.controllers = constraintControllers
    }

    override fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        synchronized(lock) {
            // Listeners are detached first and attached again only after every controller holds
            // the new WorkSpecs, so no controller reports into this tracker partway through the
            // swap.
            for (controller in controllers) {
                controller.setListener(null)
            }
            for (controller in controllers) {
                controller.replace(workSpecs)
            }
            for (controller in controllers) {
                controller.setListener(this)
            }
        }
    }

    override fun notifyConstraintsMet(workSpecs: List<WorkSpec>) {
        synchronized(lock) {
            // Keeps only WorkSpecs that no controller constrains: given A and B where storage
            // still constrains B, only A is passed on.
            val constrainedWorkSpecs =
                ArrayList<WorkSpec>()
            for (workSpec in workSpecs) {
                if (isUnconstrained(workSpec.id)) {
                    constrainedWorkSpecs.add(workSpec)
                }
            }
            for (workSpec in constrainedWorkSpecs) {
                Logger.get()
                    .debug(ConstraintsLogTag.TAG, "Constraints met for $workSpec")
            }
            // When nothing qualifies, the callback still gets an empty list.
            if (callback != null) {
                callback.onAllConstraintsMet(constrainedWorkSpecs)
            }
        }
    }

    override fun notifyConstraintsUnmet(workSpecs: List<WorkSpec>) {
        synchronized(lock) {
            if (callback != null) {
                // Unmet lists are passed on without filtering.
                callback.onAllConstraintsUnmet(workSpecs)
            }
        }
    }

    /**
     * Returns true only when no controller constrains the id; firstOrNull stops at the first
     * match, and that controller is logged by its class name.
     */
    fun isUnconstrained(workSpecId: String): Boolean {
        synchronized(lock) {
            // Find the first controller that's constraining the given WorkSpec.
            val controller = controllers.firstOrNull { controller -> controller.isConstrained(workSpecId) }
            if (controller != null) {
                Logger.get().debug(
                    ConstraintsLogTag.TAG,
                    "Work " + workSpecId + " constrained by "
                            + controller.javaClass.simpleName
                )
            }
            return controller == null
        }
    }

    override fun reset() {
        // Locking here keeps a reset from running in the middle of replaceWorkSpecs.
        synchronized(lock) {
            for (controller in controllers) {
                controller.reset()
            }
        }
    }
}
