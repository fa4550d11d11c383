/*
 * A SignalTaker that drops queued signals until one reports itself as a trigger, and ends syncing
 * by throwing SyncFinishedException.
 */
package de.dalroTra.measure.scopeMultiChannel.signal;

import de.dalroTra.core.signal.Signal;

public class SignalSyncer extends SignalTaker {

  @Override
  public Signal takeSignal(ChannelSignalQueue channel) {
    Signal in = channel.takeSignal();
    while (!in.isTrigger()) {
      in = channel.takeSignal();
    }
    return in;
  }

  @Override
  public void checkSyncFinished() {
    throw new SyncFinishedException();
  }

}
