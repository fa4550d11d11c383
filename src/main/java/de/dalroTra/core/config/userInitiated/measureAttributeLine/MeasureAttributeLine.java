package de.dalroTra.core.config.userInitiated.measureAttributeLine;

/**
 * One MeasureAttributeLine corresponds to one text line.
 * A line connects a parameter with a value of a measurement.
 * A line is built by tokens separated by blanks:
 * identifierOfMeasurement paramKey paramValue paramKey paramValue ...
 * The identifier of the measurement is build on System Type and Measurement Name, separated by a dot, e.g.:
 * system id.measurement id.
 */
public class MeasureAttributeLine {

    IdObject idObject = null;
    String[] cmdParameterValueArray = null;


    public MeasureAttributeLine(String measureAttributeLine){
        if (measureAttributeLine == null || measureAttributeLine.isEmpty())
            throw new MeasureAttributeLineException("No attributes in line!");
        // Limit -1 keeps trailing empty tokens: "sine.A speed " yields key "speed" with value "".
        // Two blanks in a row yield an empty token and shift the pairs.
        cmdParameterValueArray = measureAttributeLine.split(" ", -1);
        idObject = new IdObject(cmdParameterValueArray[0]);
    }


    public IdObject getIdObject() {
        return idObject;
    }


    public KeyValueParameter getKeyValueParameter(int i) {
        // Token 0 is the id; pair i sits at tokens 2i+1 and 2i+2.
        return new KeyValueParameter(cmdParameterValueArray[2*i+1], cmdParameterValueArray[2*i+2]);
    }


    public int getNbOfParameters() {
        // A trailing key without a value is dropped: 4 tokens give (4-1)/2 = 1 pair.
        return (cmdParameterValueArray.length -1)/2;
    }


    public void setIdObject(String string) {
        idObject = new IdObject(string);
    }


    /**
     * A parsable string.
     */
    @Override
    public String toString() {
        String ret = idObject.getSystemId() + "." + idObject.getMeasureId();
        for (int i = 0; i< getNbOfParameters(); i++) {
            KeyValueParameter p = getKeyValueParameter(i);
            ret += " " + p.getKey() + " " + p.getValue();
        }
        return ret;
    }


}
