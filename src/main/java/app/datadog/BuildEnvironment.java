/*
 * Build environments that ProductEnvironmentMapper.toEnvironment derives from an AppEnvironment.
 */
package app.datadog;

enum BuildEnvironment {
   Dev,
   Stage1,
   Stage2,
   Prod;
}
