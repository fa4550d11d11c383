package de.dalroTra.system.siso.ofdm.parts;

import java.util.Arrays;
import java.util.List;

import de.dalroTra.MyDalrotra;
import de.dalroTra.core.abstractSystem.SystemComposite;

/**
 * Systems connected in series as one system: the input goes to the first system, the output comes
 * from the last.
 */
public class Systemsequence extends SystemComposite {

    private final List<de.dalroTra.system.System> systems;

    @MyDalrotra
    public Systemsequence(de.dalroTra.system.System... systems) {
        super(1, 1);
        if (systems.length == 0)
            throw new IllegalArgumentException("A system sequence needs at least one system");
        this.systems = Arrays.asList(systems);
        name("System sequence");
    }

    /**
     * @return the systems in signal order
     */
    public Iterable<de.dalroTra.system.System> getSystems() {
        return systems;
    }

    @Override
    public void connect() {
        connect(systems.toArray(new de.dalroTra.system.System[0]));
    }

    @Override
    protected void bondPorts() {
        replaceInPorts(systems.get(0));
        replaceOutPorts(systems.get(systems.size() - 1));
    }
}
