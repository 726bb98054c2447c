/*
 * Makes daemon threads that share one fixed name and have no context class loader.
 */
package util.executor;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public static final NamedThreadFactory TRACE_PROCESSOR = new NamedThreadFactory("dd-trace-processor");
    public static final NamedThreadFactory TRACE_WRITER = new NamedThreadFactory("dd-trace-writer");
    public static final NamedThreadFactory TASK_SCHEDULER = new NamedThreadFactory("dd-task-scheduler");
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        // Daemon threads do not keep the JVM running once the other threads end.
        thread.setDaemon(true);
        // Without this, the thread would inherit the creating thread's context class loader.
        thread.setContextClassLoader((ClassLoader)null);
        return thread;
    }
}
