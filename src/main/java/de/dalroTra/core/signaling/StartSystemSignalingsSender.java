/*
 * Runs the start phase by sending a fixed sequence of start signalings, each to all start systems
 * before the next one goes out. First come connection checks, the before-build notice, signal
 * types, measure creation, measure sampling times, build and autoshow. Then ConfigInitializer
 * applies the user changes, and sampling times, build and autoshow are sent again. Window
 * positioning, init delay and cold start follow. Each start system gets its own message from
 * create, so per-system values such as signal type or sampling time start from that system. A
 * RegularStopThisSignalingException ends one signaling for one start system only.
 */
package de.dalroTra.core.signaling;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.config.userInitiated.compare.ConfigInitializer;
import de.dalroTra.core.signaling.startSystem.Autoshow;
import de.dalroTra.core.signaling.startSystem.BeforeBuildSystems;
import de.dalroTra.core.signaling.startSystem.BuildSystems;
import de.dalroTra.core.signaling.startSystem.CheckConnections;
import de.dalroTra.core.signaling.startSystem.ColdStart;
import de.dalroTra.core.signaling.startSystem.CreateMeasuresSignaling;
import de.dalroTra.core.signaling.startSystem.PositionWindow;
import de.dalroTra.core.signaling.startSystem.SetSignalTypeSignaling;
import de.dalroTra.core.signaling.startSystem.SetTaMeasuresSignaling;
import de.dalroTra.core.signaling.startSystem.StartInitDelaySignaling;
import de.dalroTra.core.signaling.startSystem.StartSystemSignaling;

import java.util.Set;

/**
 * Sends StartSystemSignaling.
 */
public class StartSystemSignalingsSender {

	/**
	 * Sends the start signalings to all start systems.
	 */
	public static void sendStartSystemSignalings(final Set<StartableSystem> startSystems) {

		// Each new object here is only a prototype; the message that is actually forwarded comes
		// from its create call, once per start system.
		sendStartSystemSignaling2AllStartSystems(new CheckConnections() , startSystems);
		sendStartSystemSignaling2AllStartSystems(new BeforeBuildSystems(), startSystems);	
		sendStartSystemSignaling2AllStartSystems(new SetSignalTypeSignaling(), startSystems);	
		// Measures are created here, before SetTaMeasuresSignaling, which then hands sampling
		// times to the measures it reaches.
		sendStartSystemSignaling2AllStartSystems(new CreateMeasuresSignaling(), startSystems);
		sendStartSystemSignaling2AllStartSystems(new SetTaMeasuresSignaling(), startSystems);
		sendStartSystemSignaling2AllStartSystems(new BuildSystems(), startSystems);
		sendStartSystemSignaling2AllStartSystems(new Autoshow(), startSystems);
			
		// The three signalings that follow are a second round of the ones sent just before this
		// call, so sampling time, build and autoshow each run once before and once after the user
		// changes are applied.
		ConfigInitializer.takeReference4UserChangesApplyUserChanges();
			
		sendStartSystemSignaling2AllStartSystems(new SetTaMeasuresSignaling(), startSystems);
		sendStartSystemSignaling2AllStartSystems(new BuildSystems(), startSystems);		
		sendStartSystemSignaling2AllStartSystems(new Autoshow(), startSystems);
	
		sendStartSystemSignaling2AllStartSystems(new PositionWindow(), startSystems);
		
		sendStartSystemSignaling2AllStartSystems(new StartInitDelaySignaling(), startSystems);
		
		// Sent last, after the init delays have gone round.
		sendStartSystemSignaling2AllStartSystems(new ColdStart(), startSystems);
	}

	private static void sendStartSystemSignaling2AllStartSystems(
			StartSystemSignaling signalingMessage, Set<StartableSystem> startSystems) {
		
		for (StartableSystem startSystem : startSystems) {
			try {
				// The try wraps each system on its own, so a stop thrown for one start system
				// still lets the loop go on to the rest.
				startSystem.forwardSignaling(signalingMessage.create(startSystem));
			} catch (RegularStopThisSignalingException e) {
				// Signaling stopped for this start system; continue with the next one.
			}
		}		
	}

}
