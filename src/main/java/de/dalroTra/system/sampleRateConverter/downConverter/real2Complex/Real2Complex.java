/*
 * Down converter that pairs two successive real samples into one complex sample. It keeps the
 * complex signal type and has empty parameter handling.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.real2Complex;

import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverter;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

public class Real2Complex extends DownConverter<Real2Complex> {

    public Real2Complex() {
        // Two input samples make one output.
        super(2, 1);
        name("Real/Complex");
        setSymbolResolver(new SystemSymbolResolver());
        // Index 1 makes the second sample the sync sample, so it reaches getOutSignal as the
        // imaginary part.
        setSyncSample(1);
        super.getImplementation().setSignalType(ComplexSignalImpl.zero());
    }

    @Override
    protected DownConverterOutSignal createOutSignal() {
        return new Real2ComplexOutSignal();
    }

    /**
     * Both overrides have empty bodies, so no parameters are set up and property changes are
     * ignored.
     */
    @Override
    protected void initParameters() {

    }

    @Override
    public void notifyPropertyChanged() {

    }

}
