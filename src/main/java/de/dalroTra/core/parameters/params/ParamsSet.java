/*
 * Collects Params objects, storing a clone of each one added.
 */
package de.dalroTra.core.parameters.params;

import java.util.ArrayList;
import java.util.List;

public class ParamsSet {

    private List<Params<?, ?>> paramsSet = new ArrayList<Params<?, ?>>();


    public ParamsSet() {
    }

    public void add(Params<?, ?> params) {
        // Storing a clone makes the list entry a different object from the caller's.
        paramsSet.add(params.clone());
    }

    public List<Params<?, ?>> getParamsList() {
        // Returns the backing list itself, not a copy.
        return paramsSet;
    }


}
