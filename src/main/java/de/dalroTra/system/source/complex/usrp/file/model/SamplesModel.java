/*
 * Keeps the parameters for recording and replaying samples files: sample type, sample count, rate,
 * frequency and file number, each a property bound to the given Parameters, plus the file name
 * they feed into. Getters convert the property values to the integer and text forms the
 * command-line launchers need. updateParameters copies the user's choices into the file name.
 * getNextFileName and back2LastFileName move the file name and mirror its number back into the
 * file-number property.
 */
package de.dalroTra.system.source.complex.usrp.file.model;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.FixedIncrementMinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.signalLogging.SamplesFileName;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;

public class SamplesModel {
    private Parameters parameters;

    public SamplesFileName fileName = new SamplesFileName();

    SampleTypeComplex sampleType;
    public DoubleProperty nsamps;
    public RateProperty rate;
    public DoubleProperty frequency;
    public SelectProperty<SampleTypeComplex> sampleTypeSelected;
    public IntProperty fileNo;

    public SamplesModel(Parameters parameters) {
        this.parameters = parameters;

        // The select property must exist before setSampleType, which writes the chosen type into
        // it.
        addSampleTypeSelectParameter(SampleTypeComplex.SHORT);
        setSampleType(SampleTypeComplex.SHORT);
        nsamps(2e6);
        rate(200000);
        frequency(868.3e6);
        setFileNo(0);
    }

    public void setFileNo(int fileNumber) {
        fileNo = getFileNo(fileNumber, "File no.");
    }

    /**
     * The parameter is always named "File no." and starts at 0, whatever is passed; each call
     * builds a new property.
     */
    protected IntProperty getFileNo(int value, String name) { //Todo necessary to change to DoubleParameter?
        IntParameter parameter = new IntParameter("File no.", 0,
                new FixedIncrementMinMaxIncr(0, 10)); //todo max???
        IntProperty intProperty = new IntProperty()
                .setParameters(parameters)
                .setParameter(parameter);
        intProperty.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
        return intProperty;
    }

    public void nsamps(double nsamps) {
        DoubleParameter parameter = new IntDoubleParameter("Number of samples", "", nsamps, new MinMaxIncrOsci(0.001, 1e9));  //todo osci increment
        this.nsamps = new DoubleProperty()
                .setParameters(parameters)
                .setParameter(parameter);
    }

    public void rate(double rate) {
        DoubleParameter parameter = new IntDoubleParameter("Rate (Bandwidth)", "Hz", rate, new MinMaxIncrOsci(0.001, 1e9)); //todo osci increment
        this.rate = new RateProperty();
        // The cast keeps the field typed as RateProperty so setRunWiring can be reached through
        // it.
        this.rate = (RateProperty) this.rate
                .setParameters(parameters)
                .setParameter(parameter);
    }

    public void frequency(double frequency) {
        DoubleParameter parameter = new DoubleParameter("Frequency", "Hz", frequency);
        this.frequency = new FrequencyProperty()
                .setParameters(parameters)
                .setParameter(parameter);
    }

    public long getFrequency() {
        // Truncates toward zero: the default 868.3e6 Hz becomes 868300000.
        return (long) frequency.value();
    }

    /**
     * Keeps the file name, the stored type and the selection in step; getSampleType reads the
     * stored copy.
     */
    public void setSampleType(SampleTypeComplex sampleType) {
        fileName.setSampleType(sampleType);

        this.sampleType = sampleType;
        this.sampleTypeSelected.setValue(sampleType);
    }

    public void updateParameters() {
        // Changes to the select and file-number properties reach the file name only through this
        // call.
        setSampleType(sampleTypeSelected.getValue());
        fileName.setFileNo(fileNo.getValue());
    }

    private void addSampleTypeSelectParameter(SampleTypeComplex sampleType){
        SelectParameter sp = new SelectParameter("Sample type", sampleType);
        sp.addOptions(SampleTypeComplex.values());
        this.sampleTypeSelected = new SelectProperty<>();
        this.sampleTypeSelected.setParameters(parameters);
        this.sampleTypeSelected.setParameter(sp);
    }

    //---------- get values ---------------------------------------------------
    public String getFilePathName() {
        return fileName.getFilePathName();
    }

    public SampleTypeComplex getSampleType() {
        return sampleType;
    }

    public int getNsamps() {
        // The cast drops any fraction, so the default 2e6 gives 2000000.
        return (int) nsamps.value();
    }

    public int getRate() {
        return (int) rate.value();
    }

    public String getNextFileName() {
        // Mirrors the advanced number into the file-number property so the display shows the file
        // now in use.
        String filename = fileName.getNextFileName();
        fileNo.setValue(fileName.getFileNo());
        return filename;
    }

    public void back2LastFileName() {
        fileName.back2LastFileName();
        fileNo.setValue(fileName.getFileNo());
    }

}
