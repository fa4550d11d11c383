package de.dalroTra.core.abstractSystem.systemComposite;

import de.dalroTra.core.abstractSystem.SystemComposite;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.signaling.wiring.InitSystemComposites;
import de.dalroTra.core.wiringComponent.WiringComponentSignaling;

/**
 * Signaling receiver of a composite: builds its inner systems on the first InitSystemComposites,
 * otherwise acts as WiringComponentSignaling.
 */
public class SystemCompositeSignalingReceiver extends WiringComponentSignaling {

	private final SystemComposite composite;
	private boolean initialized = false;

	public SystemCompositeSignalingReceiver(SystemComposite composite) {
		super(composite.getImplementation());
		this.composite = composite;
	}

	/**
	 * The composite is built before the message passes on, so it then travels through the inner
	 * systems' ports.
	 */
	@Override
	public SignalingMessage processSignaling(SignalingMessage sigMess) {
		if (sigMess instanceof InitSystemComposites && !initialized) {
			initialized = true;
			composite.init();
		}
		return super.processSignaling(sigMess);
	}
}
