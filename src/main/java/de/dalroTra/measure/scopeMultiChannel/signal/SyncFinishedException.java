/*
 * Unchecked exception thrown by the syncing takers when checkSyncFinished is called.
 */
package de.dalroTra.measure.scopeMultiChannel.signal;

public class SyncFinishedException extends RuntimeException {
  private static final long serialVersionUID = 1L;
}
