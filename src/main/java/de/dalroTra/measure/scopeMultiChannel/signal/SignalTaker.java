/*
 * Default taker: hands each queued signal through unchanged, and its sync-finished check does
 * nothing.
 */
package de.dalroTra.measure.scopeMultiChannel.signal;

import de.dalroTra.core.signal.Signal;

public class SignalTaker {

  public Signal takeSignal(ChannelSignalQueue channel) {
    return channel.takeSignal();
  }

  public void checkSyncFinished() {
  }
}
