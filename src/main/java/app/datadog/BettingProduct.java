/*
 * Betting products that ProductEnvironmentMapper.toProduct maps integer codes onto.
 */
package app.datadog;

enum BettingProduct {
   ANJ,
   SRIJ,
   MGA,
   PLGA,
   UNKNOWN;
}
