/*
 * Runs the wiring phase by building a fixed list of five wiring signalings, all bound to one
 * WiringStarter, and sending them one after another to every initial start system. Each signaling
 * reaches all start systems before the next one starts. The list sits in a static field that each
 * call to sendInitWiringSignalings replaces, so it must be filled before the sending loop reads
 * it. The same signaling instance goes to every start system, and any state it gathers on the way
 * stays with it. A ConnectionErrorException from any forwarding is logged and ends the process,
 * and a NullPointerException is printed and rethrown.
 */
package de.dalroTra.core.signaling;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.abstractSystem.source.SourceImpl;
import de.dalroTra.core.signaling.wiring.CheckConnections;
import de.dalroTra.core.signaling.wiring.DiscoverStartableSystems;
import de.dalroTra.core.signaling.wiring.InitSystemComposites;
import de.dalroTra.core.signaling.wiring.InitWiringSignaling;
import de.dalroTra.core.signaling.wiring.SetSamplingTimeSystemsSignaling;
import de.dalroTra.core.signaling.wiring.SetTriggerByStartSystemSignaling;
import de.dalroTra.core.util.Logger;
import de.dalroTra.core.wiring.ConnectionErrorException;
import de.dalroTra.core.wiring.WiringStarter;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Sends initial wiringSignalings. 
 */
public class InitWiringSignalingsSender {

	/**
	 * Replaced on every run by initWiringSignaling; the order of its entries is the order in which
	 * the signalings are sent.
	 */
	private static List<InitWiringSignaling> wiringSignalings;

	private static void initWiringSignaling(final WiringStarter wiring) {
		// A new list each time, so signalings bound to an earlier WiringStarter are never sent
		// again.
		wiringSignalings = new LinkedList<InitWiringSignaling>();
		// Order of sending: composites are initialised first, then connections are checked, then
		// startable systems are discovered, then sampling times are set, and triggers come last.
		wiringSignalings.add(new InitSystemComposites(wiring));
		wiringSignalings.add(new CheckConnections(wiring));
		wiringSignalings.add(new DiscoverStartableSystems(wiring));
		wiringSignalings.add(new SetSamplingTimeSystemsSignaling(wiring));
		wiringSignalings.add(new SetTriggerByStartSystemSignaling(wiring));
	}

	/**
	 * Start wiring process.
	 */
	public static void sendInitWiringSignalings(final Set<SourceImpl> initialStartSystems, WiringStarter wiring) {
		// Must come before the send, because the loop reads the static list and would meet a null
		// field on the first call.
		initWiringSignaling(wiring);
		trySendInitWiringSigMess(initialStartSystems);
	}

	private static void trySendInitWiringSigMess(final Set<SourceImpl> initialStartSystems) {
		try {
			sendInitWiringSigMess(initialStartSystems);
		} catch (ConnectionErrorException e) {
			Logger.error(e);
			// A connection error is logged and then ends the JVM with a non-zero exit status.
			System.exit(1);
		} catch (NullPointerException e) {
			// TODO We should never end up here ?
			StackTraceElement[] stackTraceElement = e.getStackTrace();
			StackTraceElement firstStackTraceElement = stackTraceElement[0];
			firstStackTraceElement.hashCode();
			e.printStackTrace();
			// Rethrown after printing, so the caller still sees the failure.
			throw e;
		}
	}

	private static void sendInitWiringSigMess(final Set<SourceImpl> initialStartSystems) {
		// The outer loop runs over signalings and the inner one over systems. With signalings A, B
		// and systems S1, S2 the order is A→S1, A→S2, B→S1, B→S2.
		for (InitWiringSignaling initWiringSignaling : wiringSignalings) {
			sendSignalingMessage2AllStartSystems(initWiringSignaling, initialStartSystems);
		}
	}

	private static void sendSignalingMessage2AllStartSystems(final SignalingMessage signalingMessage,
			final Set<SourceImpl> initialStartSystems) {

		for (StartableSystem startSystem : initialStartSystems) {
			// The message is passed as it is, not cloned, so whatever it records while crossing
			// one start system is still there for the next.
			startSystem.forwardSignaling(signalingMessage);
		}
	}
}
