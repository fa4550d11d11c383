package de.dalroTra.core.measure.base.measures;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.parameters.parameters.ParametersSet;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.measure.Parameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The measures of one wiring component. Holds the component's ParametersSet (main parameters and
 * one Parameters per measure) and creates one Measure per Parameters through the Parameters'
 * measure factory. Every sample and every signaling message is passed on to the measures.
 */
public class Measures {

	private ParametersSet parametersSet = new ParametersSet();
	private final MeasureList measureList = new MeasureList();
	/**
	 * The measure created for each Parameters. Keyed by identity, because Parameters are maps that
	 * compare by content.
	 */
	private final Map<Parameters, Measure> createdMeasures = new IdentityHashMap<Parameters, Measure>();
	private WiringComponentProxy wiringComponentProxy;

	public ParametersSet getParameters() {
		return parametersSet;
	}

	public void setParametersSet(ParametersSet parametersSet) {
		this.parametersSet = parametersSet;
	}

	public MeasureList getMeasureList() {
		return measureList;
	}

	/**
	 * Creates a measure for each Parameters that has none yet, in the order of the set, and appends
	 * it to the measure list. Calling it again creates only the measures of Parameters added since.
	 * @return the measures created by this call
	 */
	public synchronized List<Measure> createMeasures(WiringComponentImpl wc) {
		if (wiringComponentProxy == null)
			wiringComponentProxy = new WiringComponentProxy(wc);
		List<Measure> created = new ArrayList<Measure>();
		Collection<Parameters> current = getMeasureParameters();
		for (Parameters parameters : current) {
			if (!createdMeasures.containsKey(parameters) && !replacesCreated(parameters, current)) {
				// Window titles read "wcName - measure type"; a name the Parameters set themselves is kept.
				if (parameters.getWcName() == null)
					parameters.setWcName(wiringComponentProxy.getWcName());
				Measure measure = createMeasure(parameters, wiringComponentProxy);
				createdMeasures.put(parameters, measure);
				addMeasure(measure);
				created.add(measure);
			}
		}
		return created;
	}

	/**
	 * A Parameters put in place of one whose measure exists already (e.g. a filter rebuilt after the
	 * start registers its impulse response anew) gets no second measure: the first one stays.
	 */
	private boolean replacesCreated(Parameters parameters, Collection<Parameters> current) {
		for (Measure measure : measureList.getMeasures()) {
			Parameters created = measure.getParameters();
			if (Objects.equals(created.getMeasureType(), parameters.getMeasureType())
					&& current.stream().noneMatch(p -> p == created))
				return true;
		}
		return false;
	}

	/**
	 * The Parameters that get a measure; the main parameters get none here.
	 */
	protected Collection<Parameters> getMeasureParameters() {
		return parametersSet.values();
	}

	protected Measure createMeasure(Parameters parameters, WiringComponentProxy wc) {
		return parameters.getMeasureFactory().createMeasure(parameters, wc);
	}

	protected void addMeasure(Measure measure) {
		measureList.add(measure);
	}

	/**
	 * Called on each click. Components the start signalings did not reach get their measures here,
	 * together with the sampling time SetTaMeasuresSignaling would have given them.
	 */
	public void lasyCreateMeasures(WiringComponentImpl wc) {
		double ta = wc.getSamplingTime();
		for (Measure measure : createMeasures(wc)) {
			if (ta > 0)
				measure.setSamplingTime(ta);
		}
	}

	/**
	 * Activates the measure with this index in the list; an index beyond the list does nothing.
	 */
	public void activateMeasure(int measureNo) {
		List<Measure> measures = measureList.getMeasures();
		if (measureNo >= 0 && measureNo < measures.size())
			measures.get(measureNo).activate();
	}

	public void plotStep(Signal sig) {
		for (Measure measure : measureList.getMeasures())
			measure.plotStep(sig);
	}

	public void processSignaling(SignalingMessage sigMess) {
		for (Measure measure : measureList.getMeasures())
			measure.processSignaling(sigMess);
	}
}
