/*
 * A per-channel signal queue built on SingleQueueSignalSynchronizer, constructed with the argument
 * 1000. It also carries a trigger-channel flag and reports the integer value of its preferred
 * channel.
 */
package de.dalroTra.measure.scopeMultiChannel.signal;

import de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer;
import de.dalroTra.measure.scopeMultiChannel.PreferredChannel;

public class ChannelSignalQueue extends SingleQueueSignalSynchronizer {
  /**
   * Starts false and can only be set to true; nothing in this class clears it.
   */
  private boolean triggerChannel;
  private PreferredChannel preferredChannel;

  public ChannelSignalQueue(PreferredChannel preferredChannel) {
    super(1000);
    this.preferredChannel = preferredChannel;
  }

  public void setTriggerChannel() {
    triggerChannel = true;
  }
  
  public boolean isTriggerChannel() {
    return triggerChannel;
  }

  public int getPreferredChannel() {
    return preferredChannel.getValue();
  }
}
