/*
 * Status of an asynchronous operation: ongoing, succeeded, failed or acknowledged.
 */
package async.status;

public enum AsyncStatus {
   ONGOING,
   SUCCESS,
   ERROR,
   ACKNOWLEDGED;
}
