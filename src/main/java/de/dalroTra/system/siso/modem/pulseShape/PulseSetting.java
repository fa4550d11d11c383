package de.dalroTra.system.siso.modem.pulseShape;

/**
 * 
 * Represents the parameter of a pulse shaper.
 * That are the symbol duration <symbolDuration/>
 * and the transmission energy <energyPerSymbol/>
 */
public class PulseSetting {
    
    
    /**
     * Both values stay 0.0 until set; the setters return this so calls can be chained.
     */
    private double symbolDuration;
    private double energyPerSymbol;
    
    public PulseSetting symbolDuration(double symbolDuration) {
        this.symbolDuration = symbolDuration;
        return this;
    }
    
    public PulseSetting energyPerSymbol(double energyPerSymbol) {
        this.energyPerSymbol = energyPerSymbol;
        return this;
    }
    
    public double getSymbolDuration() {
        return symbolDuration;
    }
    
    public double getEnergyPerSymbol() {
        return energyPerSymbol;
    }
    
}
