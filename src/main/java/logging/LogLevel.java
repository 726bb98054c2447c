/*
 * Four log levels whose ordinals run from DEBUG at 0 through NONE at 3.
 */
package logging;

public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
