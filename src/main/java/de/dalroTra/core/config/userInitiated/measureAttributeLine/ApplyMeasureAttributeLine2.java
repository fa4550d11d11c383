package de.dalroTra.core.config.userInitiated.measureAttributeLine;

import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;
import de.dalroTra.core.config.userInitiated.compare.ComponentParametersSets;
import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.measure.Parameters;

/**
 * Same as ApplyMeasureAttributeLine, except that the one-argument form always targets
 * AllParametersSets.INSTANCE.
 */
public class ApplyMeasureAttributeLine2 {
    
    private MeasureAttributeLine line;
    private Parameters parameters;



    /**
     * Execute a command line in the MeasureAttributeCmd definition.
     *
     */
    public ApplyMeasureAttributeLine2(String measureAttributeLine) {
        // Parsed outside the try, so an empty line throws to the caller.
        line = new MeasureAttributeLine(measureAttributeLine);

        try {
            apply();
        } catch (MeasureAttributeLineException e) {
            System.err.println("MeasureAttributeLine ignored: " + line.toString() + " - " + e);
        }
    }





    /**
     * Execute a command line in the MeasureAttributeCmd definition.
     *
     * @param parameters Set to any measurement from the system the command belongs to.
     *                   Dont change the internal data of AllParametersSets from outside!
     */
    public ApplyMeasureAttributeLine2(String measureAttributeLine, Parameters parameters) {
        // A null line does nothing; an empty line throws from the MeasureAttributeLine
        // constructor.
        if (measureAttributeLine == null)
        	return;
        line = new MeasureAttributeLine(measureAttributeLine);
        this.parameters = parameters;

        try {
            applySingle();
        }catch (MeasureAttributeLineException e) {
            System.err.println("Line ignored: " + line.toString() + " - " + e);

        }

    }



    /**
     * Id system "config" goes to every component; any other id is resolved to its one measurement.
     */
    private void apply() {
        if (line.getIdObject().getSystemId().equals("config"))
            apply2All();
        else {
            parameters = line.getIdObject().getCurrentParameters();
            applySingle();
        }
    }


    /**
     * Set a parameter for a measurement of a system.
     * System is identified by its id property, e.g. screen.
     * A measurement is one instance of this system.
     * It is identified by its name, e.g. A.
     * The parameter is identified by its key, e.g., Voltage.
     * Only the part before the tool tip is known by the user and is its identifier.
     * The value must be a string here.
     */
    private void apply2All() {
        // Components that do not know the measure throw and are skipped, so the others still
        // receive the value.
        for (ComponentParametersSets sets : AllParametersSets.INSTANCE.getAllParametersSets()) {
            try {
                parameters = line.getIdObject().getChangeParameters(sets).getCurrentParameters();
                applySingle();
            } catch (MeasureAttributeLineException e) {
                // Skip unknown config.
            }
        }
    }



    /**
     * Set a parameter for a measurement of a system.
     * System is identified by its id property, e.g. screen.
     * A measurement is one instance of this system.
     * It is identified by its name, e.g. A.
     * The parameter is identified by its key, e.g., Voltage.
     * Only the part before the tool tip is known by the user and is its identifier.
     * The value must be a string here.
     */
    private void applySingle() {
        // The first unknown key ends the loop; pairs applied before it remain set.
        for (int i = 0; i< line.getNbOfParameters(); i++) {
            KeyValueParameter p = line.getKeyValueParameter(i);
            DetailLevelParameter parameter = parameters.searchParameter(p.getKey());

            if (parameter == null) {
                System.err.println(line.getIdObject() + " " + p.getKey() + " NOT FOUND!");
                break;
            }
            setValue(parameter, p.getValue());
            System.out.println("Applied: " + parameter + " set to " + p.getValue());
        }
        System.out.println("Applied: " + line);
    }



    /**
     * Notify comes last, after the value is set and dependencies are processed.
     */
    private void setValue(DetailLevelParameter parameter, String value) {

        parameter.setCompressedValue(ChangePrivilege.MY_WIRING, value);
        parameters.updateParameter();

        parameters.parametersAndEachParameterProcessDependencies();
        parameters.notify(parameter);
    }
    
    

}
