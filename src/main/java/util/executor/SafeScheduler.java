/*
 * Runs tasks on one shared single-thread scheduled executor whose thread comes from
 * TASK_SCHEDULER, and exposes it as an ExecutorService by delegation. scheduleWeakly repeats a
 * callback against a weakly held target and ends that schedule once the target is collected. If
 * the executor is shut down or rejects the task, it returns an inert future instead of throwing. A
 * JVM shutdown hook stops the executor, waiting up to five seconds before forcing it.
 */
package util.executor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SafeScheduler extends AbstractExecutorService {
    public static final SafeScheduler INSTANCE = new SafeScheduler();
    private final ScheduledExecutorService executor;

    private SafeScheduler() {
        // One thread runs every task in turn, so a slow callback delays all other scheduled work.
        this.executor = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.TASK_SCHEDULER);

        // addShutdownHook throws IllegalStateException when the JVM is already shutting down, and
        // swallowing it lets INSTANCE still be created.
        try {
            Runtime.getRuntime().addShutdownHook(new SafeScheduler.ShutdownHook(this.executor));
        } catch (IllegalStateException e) {
        }

    }

    public ScheduledFuture scheduleWeakly(Callback callback, Object target, long initialDelay, long delay, TimeUnit unit, String name) {
         if (!INSTANCE.isShutdown()) {
            try {
               WeakTask weakTask = new WeakTask(callback, target);
               // Fixed delay counts from the end of one run to the start of the next. With
               // initialDelay 0 and delay 10 seconds, a run that takes 2 seconds makes the next
               // one start at 12.
               final ScheduledFuture future = executor.scheduleWithFixedDelay(weakTask, initialDelay, delay, unit);
               // The future is set only after scheduling, so a run that starts first, with its
               // target already gone, skips the cancel, and a later run cancels instead.
               weakTask.setFuture(future);
               return future;
            } catch (RejectedExecutionException e) {
            }
         }

         return new SafeScheduler.CompletedFuture(name);
      }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public boolean isShutdown() {
        return this.executor.isShutdown();
    }

    public boolean isTerminated() {
        return this.executor.isTerminated();
    }

    public void shutdown() {
        this.executor.shutdown();
    }

    public List shutdownNow() {
        return this.executor.shutdownNow();
    }

    private static final class ShutdownHook extends Thread {
        private final ScheduledExecutorService executor;

        public void run() {
            this.executor.shutdown();

            try {
                // Lets queued and running tasks finish for up to five seconds, then interrupts
                // whatever remains.
                if (!this.executor.awaitTermination(5L, TimeUnit.SECONDS)) {
                    this.executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                this.executor.shutdownNow();
            }

        }

        private ShutdownHook(ScheduledExecutorService executor) {
            super("dd-exec-shutdown-hook");
            this.executor = executor;
        }
    }

    private static class WeakTask implements Runnable {
        private final Callback callback;
        /**
         * This is volatile because setFuture writes it from the scheduling thread while run reads
         * it on the executor thread.
         */
        private volatile ScheduledFuture future = null;
        private final WeakReference target;

        public WeakTask(Callback callback, Object target) {
            this.target = new WeakReference(target);
            this.callback = callback;
        }

        // Cancels its own schedule once the target has been garbage collected.
        public void run() {
            // Reading the reference once holds a strong copy, so the target cannot be collected
            // between the null check and invoke.
            Object current = this.target.get();
            if (current != null) {
                this.callback.invoke(current);
            } else if (this.future != null) {
                // Passing false lets the current run finish without interruption.
                this.future.cancel(false);
            }

        }

        public void setFuture(ScheduledFuture future) {
            this.future = future;
        }
    }

    public interface Callback {
        void invoke(Object target);
    }

    private static class CompletedFuture implements ScheduledFuture {
        private final String fallbackName;

        public CompletedFuture(String fallbackName) {
            this.fallbackName = fallbackName;
        }

        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        public int compareDelayed(Delayed other) {
            return 0;
        }

        /**
         * An argument that is not a Delayed raises ClassCastException, and every Delayed compares
         * as equal.
         */
        public int compareTo(Object other) {
            return this.compareDelayed((Delayed)other);
        }

        public Object get() {
            return null;
        }

        public Object get(long timeout, TimeUnit unit) {
            return null;
        }

        public long getDelay(TimeUnit unit) {
            return 0L;
        }

        public boolean isCancelled() {
            return false;
        }

        public boolean isDone() {
            return false;
        }
    }
}
