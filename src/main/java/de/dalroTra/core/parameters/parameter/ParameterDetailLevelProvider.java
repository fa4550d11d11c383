/*
 * Supplies a detail level; ParameterDetailLevel constants return themselves.
 */
package de.dalroTra.core.parameters.parameter;

public interface ParameterDetailLevelProvider {
	public ParameterDetailLevel getDetailLevel();
}
