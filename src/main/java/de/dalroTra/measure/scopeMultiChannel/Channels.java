/*
 * Channel list kept sorted by preferred channel, fed through a concurrent hand-off queue. Channels
 * are added either on the caller's thread or on a new thread; each insertion takes one queued
 * channel, places it and tells the multiplexer to resynchronise.
 */
package de.dalroTra.measure.scopeMultiChannel;

import de.dalroTra.measure.scopeMultiChannel.signal.ChannelSignalQueue;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Queue;

public class Channels extends ArrayList<ChannelSignalQueue> {
	private static final long serialVersionUID = 1L;
	/**
	 * Concurrent because addAsynchron enqueues from the caller while a separate thread polls.
	 */
	private Queue<ChannelSignalQueue> channelToAdd=new ConcurrentLinkedQueue<>();
	
	private OsciChannelMux osciChannelMux;

	
	public Channels(OsciChannelMux osciChannelMux) {
		this.osciChannelMux=osciChannelMux;
	}
	
	/**
	 * Add channel in an asynchronous way.
	 * @param channel
	 */
	public void addAsynchron(ChannelSignalQueue channel) {

		channelToAdd.add(channel);

		new Thread() {
			public void run() {
				asynchronAction();
			}
		}.start();
	}

	public void asynchronAction() {
		insertChannel();
	}
	
	/**
	 * Add channel in a synchronized way.
	 * @param channel
	 */
	public synchronized void addSynchron(ChannelSignalQueue channel) {
		channelToAdd.add(channel);

		insertChannel();
	}
	

	private synchronized void insertChannel() {
		// Each add enqueues one channel before reaching here, so one poll per call matches it.
		insertChannel(channelToAdd.poll());
		osciChannelMux.notifyChannelAdded();
	}

	
	private synchronized void insertChannel(ChannelSignalQueue channelToAdd) {
		// The channel goes before the first one with a higher preferred value, and the displaced
		// one is reinserted recursively. Example: 0,2,3 plus 1 gives 0,1,3, then 0,1,2, then 2 and
		// 3 settle into 0,1,2,3.
		int position2Insert = getPosition2Insert(channelToAdd);
		if (position2Insert==-1) {
			add(channelToAdd);
		} else {
			ChannelSignalQueue removedChannel= set(position2Insert, channelToAdd);
			insertChannel(removedChannel);
		}

	}

	private synchronized int getPosition2Insert(ChannelSignalQueue channelToAdd) {
		int i=0;
		for (ChannelSignalQueue channel : this) {
			// Strict comparison places a channel after existing ones with the same preferred
			// value.
			if (channelToAdd.getPreferredChannel()<channel.getPreferredChannel()) {
				return i;
			}
			i++;
		}
		return -1;
	}

	
}
