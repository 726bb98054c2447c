/*
 * Single-value enum: Sport is the only constant it defines.
 */
package app.datadog;

public enum SportType {
   Sport;
}
