/*
 * Reads the runtime's available processor count anew on every call.
 */
package system;

abstract class ProcessorCount {
    static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
