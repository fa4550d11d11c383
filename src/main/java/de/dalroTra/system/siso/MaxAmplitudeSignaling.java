package de.dalroTra.system.siso;

import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Carries the maximum amplitude of a clipping stage (compressor, clipper) downstream before the
 * build, so that the following quantizers and expanders scale to it. Each system that declares a
 * public method setMaxAmplitude(MaxAmplitudeSignaling) receives it; the message that method
 * returns is forwarded.
 */
public class MaxAmplitudeSignaling extends SignalingMessage {

	private final double maxAmplitude;

	public MaxAmplitudeSignaling(double maxAmplitude) {
		this.maxAmplitude = maxAmplitude;
	}

	public double getMaxAmplitude() {
		return maxAmplitude;
	}

	/**
	 * The receivers share no interface, so the method is looked up by name and parameter type.
	 */
	@Override
	public SignalingMessage action(WiringComponent wiringComponent) {
		Method setMaxAmplitude;
		try {
			setMaxAmplitude = wiringComponent.getClass().getMethod("setMaxAmplitude", MaxAmplitudeSignaling.class);
		} catch (NoSuchMethodException e) {
			return this; // not a receiver: pass on unchanged
		}
		try {
			SignalingMessage forward = (SignalingMessage) setMaxAmplitude.invoke(wiringComponent, this);
			return forward != null ? forward : this;
		} catch (IllegalAccessException | InvocationTargetException e) {
			throw new IllegalStateException("Cannot set max amplitude of " + wiringComponent, e);
		}
	}
}
