/*
 * Runs the setup of a wiring from its start sources. initWiring registers them, sends the
 * init-wiring signalings, lays out the components and creates one system container per start
 * system, then gives a monitor to the container with the smallest sampling time. initWiring2 then
 * sends the start-system signalings to the same set. startSystems is a LinkedHashSet, so systems
 * keep their registration order and duplicates are ignored; systemContainers is filled in that
 * same order.
 */
package de.dalroTra.core.wiring;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.abstractSystem.source.SourceImpl;
import de.dalroTra.core.signaling.InitWiringSignalingsSender;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.signaling.StartSystemSignalingsSender;
import de.dalroTra.core.signaling.action.AutolayoutActionSender;
import de.dalroTra.core.signaling.action.RegisterAtWiringLayout;
import de.dalroTra.core.systemContainer.MonitorParameters;
import de.dalroTra.core.systemContainer.SystemContainer;
import de.dalroTra.core.systemContainer.SystemContainerMonitor;
import de.dalroTra.core.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Initializes a wiring and holds the set of its start systems and the system containers created for them.
 * The system container with the smallest sampling time gets the monitor.
 */
public class WiringAdministrator {

    private List<SystemContainer> systemContainers;
    private Set<StartableSystem> startSystems;
    private SystemContainerMonitor systemContainerMonitor;

    public WiringAdministrator() {
        init();
    }

    private void init() {
        startSystems = new LinkedHashSet<>();
        systemContainers = new ArrayList<>();
    }

    /**
     * Resets every container in creation order.
     */
    public void resetSimulation() {
        for (SystemContainer sysContainer : systemContainers) {
            sysContainer.resetSimulation();
        }
    }
    
    public void initWiring(Set<SourceImpl> initialStartSystems, WiringStarter wiring) {
        // sendInitWiringSignalings returns this same startSystems set, so the assignment keeps the
        // field and includes anything registered while the signalings ran.
        startSystems = sendInitWiringSignalings(initialStartSystems, wiring);
        AutolayoutActionSender actionSender = new AutolayoutActionSender(startSystems);
        actionSender.autolayout();
        actionSender.wiringComponentAction(new RegisterAtWiringLayout(wiring));
        // Containers are built only after layout. The monitor is chosen among them at that point,
        // so containers added later through newSystemContainer take no part in the choice.
        initSystemContainers();
    }

    /**
     * Second phase: WiringStarter calls it after initWiring and after showing the main window; it
     * sends start-system signalings to every registered start system.
     */
    public void initWiring2() {
        StartSystemSignalingsSender.sendStartSystemSignalings(startSystems);
    }

    private Set<StartableSystem> sendInitWiringSignalings(Set<SourceImpl> initialStartSystems, WiringStarter wiring) {
        for (SourceImpl startSystem : initialStartSystems) {
            registerStartableSystem(startSystem);
        }
        // Registration comes first, so the set already holds the initial sources when the
        // signalings are sent.
        InitWiringSignalingsSender.sendInitWiringSignalings(initialStartSystems, wiring);
        return startSystems;
    }

    public void registerStartableSystem(StartableSystem startableSystem) {
        startSystems.add(startableSystem);
    }

    private void initSystemContainers() {
        for (StartableSystem startableSystem : startSystems) {
            newSystemContainer(startableSystem);
        }
        setSystemContainerMonitor();
    }

    private void setSystemContainerMonitor() {
        SystemContainer systemContainerWithMinSamplingTime = getSystemContainerWithMinSamplingTime();
        // Requires at least one container: with none, the lookup returns null and getSamplingTime
        // cannot be called on it.
        systemContainerMonitor = new SystemContainerMonitor(systemContainerWithMinSamplingTime.getSamplingTime());
        systemContainerWithMinSamplingTime.setMonitor(systemContainerMonitor);
    }

    private SystemContainer getSystemContainerWithMinSamplingTime() {
        SystemContainer systemContainerWithMinSamplingTime = null;
        for (SystemContainer systemContainer : systemContainers){
            // Strict less-than keeps the earlier container on ties, e.g. sampling times 0.1, 0.01,
            // 0.01 select the second container.
            if (systemContainerWithMinSamplingTime==null || systemContainer.getSamplingTime() < systemContainerWithMinSamplingTime.getSamplingTime()){
                systemContainerWithMinSamplingTime = systemContainer;
            }
        }
        return systemContainerWithMinSamplingTime;
    }

        /**
         * Forwards the same message object to each start system in registration order.
         */
        public void sendSigMess2All(SignalingMessage SignalingMessage) {
            for ( StartableSystem startableSystem : startSystems)
                startableSystem.forwardSignaling(SignalingMessage);
        }

    public void newSystemContainer(StartableSystem startSystem) {

        // Does nothing if some container already holds this start system, so repeated calls create
        // no duplicates.
        if (!containsStartSystem(systemContainers, startSystem)) {
            // The name uses the current list size, so the first container is SystemContainer0 and
            // the next SystemContainer1.
            SystemContainer newSysContainer = new SystemContainer("SystemContainer" + systemContainers.size(), this, startSystem);
            systemContainers.add(newSysContainer);
            // The container is already in the list when its init starts.
            newSysContainer.startinitSystemContainer();
        }
    }

    private static boolean containsStartSystem(List<SystemContainer> sysContainers, StartableSystem startSystem) {
        for ( SystemContainer c : sysContainers )
            if (c.hasStartableSystem(startSystem)) return true;
        return false;
    }

    public List<SystemContainer> getSystemContainers() {
        return systemContainers;
    }

    public SystemContainerMonitor getSystemContainerMonitor() {
        return systemContainerMonitor;
    }

    public MonitorParameters getAndUpdateMonitorParameters() {
        // Delegates to the monitor, which is null until initWiring has created the containers.
        return systemContainerMonitor.getParameters();
    }

    @Override
    public String toString() {
        return "sysContainers.size(): " + systemContainers.size();
    }

    public void printStatus() {
        Logger.debug(this.toString());
    }
}
