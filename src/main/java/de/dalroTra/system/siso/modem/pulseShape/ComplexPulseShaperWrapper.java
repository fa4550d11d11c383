package de.dalroTra.system.siso.modem.pulseShape;

/**Wraps the pulse shapes, returning always a complex pulse shaper.*/
public class ComplexPulseShaperWrapper extends PulseShaperWrapper {

    public ComplexPulseShaperWrapper() {
        // Replaces the base factory that the superclass constructor has already assigned.
        pulseShaperFactory = new ComplexPulseShaperFactory();
    }

}
