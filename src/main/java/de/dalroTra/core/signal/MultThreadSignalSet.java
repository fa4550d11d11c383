/*
 * Producers append to the fed set under the object lock. A reader swaps the two sets under that
 * same lock, so it reads a snapshot while new signals go into the emptied buffer.
 */
package de.dalroTra.core.signal;

/**
  * Signal set consisting of two signal sets. One signal set will be filled and another signal set is used in consuming thread.
  *
  */
public class MultThreadSignalSet {

    private ParallelSignal consumedSignalSet = new ParallelSignal();
    private volatile ParallelSignal fedSignalSet = new ParallelSignal();
   
    public ParallelSignal getRelevantSignalSet(int relevantSize) {
          assert relevantSize > 0;
          ParallelSignal relevantSignalSet;
          synchronized (this) {
               // Because the lock is reentrant, the synchronized consume can run inside this
               // block, and the swap plus the read of the swapped-in set happen as one step with
               // respect to addSignal.
               consume(fedSignalSet);
               relevantSignalSet = consumedSignalSet.getSignalSet(relevantSize);
          }
          return relevantSignalSet;
    }

    private synchronized void consume(ParallelSignal fedSignalSet) {      
          consumedSignalSet.clear();
          this.fedSignalSet = consumedSignalSet;
          consumedSignalSet = fedSignalSet;
          if (this.fedSignalSet.size() > 0) System.out.println(this.fedSignalSet.size());
    }

    public synchronized void addSignal(Signal signal) {
          fedSignalSet.addSignal(signal);
    }
    
    public String toString() {
          return "fedSignalSet size: " + fedSignalSet.size()
                  + ",consumedSignalSet size: " + consumedSignalSet.size();
    }
}
