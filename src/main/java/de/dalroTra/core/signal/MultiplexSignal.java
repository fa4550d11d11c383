/*
 * Ordered list of signals carried as one signal. Value queries, arithmetic and the zero and one
 * factories delegate to the first element. power averages over all elements, and invert replaces
 * every element in place. Trigger helpers read or set the trigger of each element, and the text
 * forms pad each element into a fixed-width column.
 */
package de.dalroTra.core.signal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

public class MultiplexSignal extends SignalImpl {

    public List<Signal> signals;

    public MultiplexSignal(int initialCapacity) {
        this.signals = new ArrayList<Signal>(initialCapacity);
    }

    public MultiplexSignal(Signal... signals) {
        this.signals = new ArrayList<Signal>(Arrays.asList(signals));
    }

    public MultiplexSignal(List<Signal> signals) {
        // The given list is kept, not copied, so later changes through either reference are
        // visible to both.
        this.signals = signals;
    }


    // -------------------------
    // --- Factory Methods ---
    // -------------------------
    @Override
    public Signal create(Signal signal) {
        // Wraps the given signal as the single element of a new multiplex.
        return new MultiplexSignal(signal);
    }

    @Override
    public Signal create(double value) {
        // The value is truncated to an int initial capacity, e.g. 2.7 gives 2, and the new signal
        // starts empty.
        return new MultiplexSignal((int) value);
    }

    // -------------------------
    // --- Value belt Methods ---
    // -------------------------

    public Signal getSignal(int index) {
        return signals.get(index);
    }

    public void setSignal(int index, Signal signal) {
        signals.set(index, signal);
    }

    /**
     * Adds every single signal contained in the given signal.
     */
    public void addSignal(Signal signal) {
        for (Signal singleSignal : signal) {
            signals.add(singleSignal);
        }
    }

    public void clear() {
        signals.clear();
    }

    public int size() {
        return signals.size();
    }

    // -------------------------
    // --- Value delegated Methods ---
    // -------------------------

    @Override
    public double analogValue() {
        // Throws IndexOutOfBoundsException on an empty list, as does every other delegation to
        // element 0.
        return signals.get(0).analogValue();
    }

    @Override
    public double abs() {
        return signals.get(0).abs();
    }

    @Override
    public double power() {
        double power = 0;
        for (Signal signal : signals) {
            power += signal.power();
        }
        // Mean power over the elements, e.g. powers 1 and 9 give 5; an empty list gives 0/0, which
        // is NaN.
        return power / signals.size();
    }

    @Override
    public int digitalValue() {
        return signals.get(0).digitalValue();
    }

    // -------------------------
    // --- Representation  -------
    // -------------------------
    public String toString() {
        String result = "";
        for (Signal signal : signals) {
            // A null element prints as "null" instead of throwing.
            String signalStr = signal != null ? signal.toString() : "null";
            result += signalStr + getSeparator(signalStr.length());
        }
        return result;
    }

    @Override
    public String toString(int digits) {
        String result = "";
        for (Signal signal : signals) {
            String signalStr = signal != null ? signal.toString(digits) : "null";
            result += signalStr + getSeparator(signalStr.length());
        }
        return result;
    }

    private String getSeparator(int length) {
        String result = "";
        // Pads strings shorter than 15 characters with spaces before the comma, e.g. a 3-character
        // value gets 12 spaces; longer strings get only ", ".
        for (int i = length; i < 15; i++) {
            result += " ";
        }
        return result += ", ";
    }

    /**
     * Allows to trigger the first signal of a multiplex signal.
     */
    public void triggerFirstSignal() {
        getSignal(0).setTrigger();
    }

    public void triggerOnlyFirstSignal() {
        // Clearing all triggers first leaves element 0 as the only triggered element in the list.
        removeAllTrigger();
        triggerFirstSignal();
    }

    private void removeAllTrigger() {
        for (Signal signal : signals) {
            signal.removeTrigger();
        }
    }

    public String getTriggerDetails() {
        String triggerDetails = "";
        if (isTrigger()) {
            triggerDetails = triggerDetails + "trigger";
        }
        int i = 0;
        for (Signal signal : signals) {
            if (signal.isTrigger()) {
                // Indices count from 0, e.g. a triggered multiplex whose elements 0 and 2 are
                // triggered gives "trigger0. trigger 2. trigger ".
                triggerDetails = triggerDetails + i + ". trigger ";
            }
            i++;
        }
        return triggerDetails;
    }

    // -------------------------
    // --- Arithmetic Operations  -------
    // -------------------------


    @Override
    public Signal plus(Signal signal) {
        return signals.get(0).plus(signal);
    }

    @Override
    public Signal minus(Signal signal) {
        return signals.get(0).minus(signal);
    }

    @Override
    public Signal times(Signal signal) {
        return signals.get(0).times(signal);
    }

    @Override
    public Signal times(double factor) {
        return signals.get(0).times(factor);
    }

    public Signal invert() {
        for (ListIterator<Signal> it = signals.listIterator(); it.hasNext();) {
            // Each element is replaced by its inverted copy in place, so this signal is changed
            // and returned rather than copied.
            it.set(it.next().invert());
        }
        return this;
    }


    // -------------------------
    // --- Helper Methods  -------
    // -------------------------
    @Override
    public Signal getZeroSignal() {
        return signals.get(0).getZeroSignal();
    }

    @Override
    public Signal getOneSignal() {
        return signals.get(0).getOneSignal();
    }

    @Override
    public Iterable<Signal> getMultiplexIterable() {
        // Returns the live list, so callers that iterate it see later changes.
        return signals;
    }
}
