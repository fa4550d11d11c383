/*
 * Holds the channel choice for the simulation setup and keeps the chosen channel in step with two
 * other setup choices. After construction and after each setValue, processDependencies reads the
 * current modem's signal type and the AWGN switch and pushes both into the selected channel. A
 * null channel or a null value is skipped.
 */
package de.dalroTra.system.siso.channel.sets;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.Switch;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class SelectableChannel extends SelectSetup<Channel> {

    public SelectableChannel() {
        processDependencies();
    }

    protected SelectParameter createParameter() {
        SelectParameter sp = new SelectParameter("Channel", new Awgn());
        sp.addOptions(Channels.values());
        return sp;
    }

    public SelectableChannel(Channel defaultValue, Switch awgnSwitch) {
        // Both the AWGN switch and the channel are set before processDependencies runs. That order
        // lets the injected values reach the newly chosen default channel.
        this();
        new SelectAwgn().setValue(ChangePrivilege.INITIAL_CODE, awgnSwitch);
        setValue(ChangePrivilege.INITIAL_CODE, defaultValue);
        processDependencies();
    }

    public SelectProperty<Channel> setValue(Channel value) {
        super.setValue(value);
        // The newly selected channel has not yet received the signal type or the AWGN setting, so
        // both are injected again after every change.
        processDependencies();
        return this;
    }

    public void processDependencies() {
        // New SelectModem and SelectAwgn objects are created on each call just to read the current
        // choices.
        Signal signalType = new SelectModem().getValue().getSignalType();
        injectSignalType(signalType);
        Switch awgnSwitch = new SelectAwgn().getValue();
        injectAwgn(awgnSwitch);
    }

    private void injectSignalType(Signal signalType) {
        Channel selectedChannel = super.getValue();
        if (selectedChannel != null && signalType != null)
            selectedChannel.signalType(signalType);
    }

    private void injectAwgn(Switch awgnSwitch) {
        Channel selectedChannel = super.getValue();
        if (selectedChannel != null && awgnSwitch != null)
            selectedChannel.awgn(awgnSwitch);
    }
}
