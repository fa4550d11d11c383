package de.dalroTra.measure.featureParameter;

import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;

/**
 * Select parameters shared by several measures.
 */
public final class SelectFeatureParameters {

	/**
	 * Which parts of a complex signal are drawn; real and imaginary part by default.
	 */
	public static final SelectFeatureParameter<DrawComplexSignalChoice> COMPLEX_SIGNAL =
			new SelectFeatureParameter<DrawComplexSignalChoice>("Complex signal",
					DrawComplexSignalChoice.REAL_IMAGINARY, DrawComplexSignalChoice.values());

	private SelectFeatureParameters() {
	}
}
