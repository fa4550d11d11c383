package de.dalroTra.core.config.userInitiated.measureAttributeLine;

import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;
import de.dalroTra.core.config.userInitiated.compare.ComponentParametersSets;
import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.measure.Parameters;

/**
 * Parses one line and writes its values either into the sets of a given AllParametersSets or into
 * one given Parameters. Failures while applying are logged and swallowed.
 */
public class ApplyMeasureAttributeLine {
    
    private MeasureAttributeLine line;
    private AllParametersSets allParametersSets;
    private Parameters parameters;
    /**
     * Lines of the wiring and of saved user changes apply with the wiring's privilege; a line
     * pasted into one Parameters is the user's own change, as a typed value is.
     */
    private ChangePrivilege privilege = ChangePrivilege.MY_WIRING;



    /**
     * Execute a command line in the MeasureAttributeCmd definition.
     *
     */
    public ApplyMeasureAttributeLine(String measureAttributeLine, AllParametersSets allParametersSets) {
    	this.allParametersSets = allParametersSets;
    	// Parsed outside the try, so an empty line throws to the caller; processLines catches it
    	// there.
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
    public ApplyMeasureAttributeLine(String measureAttributeLine, Parameters parameters) {
        // A null line does nothing; an empty line throws from the MeasureAttributeLine
        // constructor.
        if (measureAttributeLine == null)
        	return;
        line = new MeasureAttributeLine(measureAttributeLine);
        this.parameters = parameters;
        privilege = ChangePrivilege.CURRENT_USER_CHANGE;

        try {
            applySingle();
        }catch (MeasureAttributeLineException e) {
            System.err.println("Line ignored: " + line.toString() + " - " + e);

        }

    }



    /**
     * Id system "config" goes to every component. Any other id is looked up in
     * AllParametersSets.INSTANCE to find its one measurement.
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
        // A component that does not know the measure throws and is skipped, so the others still
        // receive the value.
        for (ComponentParametersSets sets : allParametersSets.getAllParametersSets()) {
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
        // The first unknown key ends the loop: later pairs of the same line are not applied,
        // earlier ones stay applied.
        for (int i = 0; i< line.getNbOfParameters(); i++) {
            KeyValueParameter p = line.getKeyValueParameter(i);
            DetailLevelParameter parameter = parameters.searchParameter(p.getKey());

            if (parameter == null) {
                System.err.println(line.getIdObject() + " " + p.getKey() + " NOT FOUND!");
                break;
            }
            setValue(parameter, p.getValue());

            try {
                System.out.println("Applied: " + parameter + " set to " + p.getValue());
            }catch (Exception e){
                System.err.println("Error in applySingle.");
            }
        }
        System.out.println("Applied: " + line);
    }



    /**
     * Order: set the value, update, process dependencies, and notify last, after the dependent
     * values are processed.
     */
    private void setValue(DetailLevelParameter parameter, String value) {
        parameter.setCompressedValue(privilege, value);
        parameters.updateParameter();
        parameters.parametersAndEachParameterProcessDependencies();
        parameters.notify(parameter);

    }
    
    

}
