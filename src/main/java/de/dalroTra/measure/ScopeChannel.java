/*
 * Scope settings for one channel of a multi-channel scope, derived from a scope's parameters
 * through OsciChannelParameters.getOsciChannel.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.scopeMultiChannel.OsciChannelParameters;

public class ScopeChannel extends Scope {

	public ScopeChannel() {
		// super() has already copied the configured scope; its parameters are then replaced by a
		// channel view with autoshow off.
		super();
		if (ConfigModel.scope != null) {
			setParameters(OsciChannelParameters.getOsciChannel(ConfigModel.scope.getParameters()));
			getParameters().setAutoshow(false);
		} else {
			setParameters(new OsciChannelParameters());
		}
	}

	/**
	 * Creates a scope channel with the parameters of the given scope.
	 */
	public static ScopeChannel getMultiChannel(Scope specificScope) {
		ScopeChannel scopeMultiChannel = new ScopeChannel();
		// The parameters set by the constructor are replaced by a channel derived from the given
		// scope.
		scopeMultiChannel.setParameters(OsciChannelParameters.getOsciChannel(specificScope.getParameters()));
		return scopeMultiChannel;
	}

	public Scope preferredChannel(int preferredChannel) {
		// Returns a clone with the preferred channel set; the receiver is unchanged.
		ScopeChannel clone = (ScopeChannel) clone();
		((OsciChannelParameters) clone.getParameters()).getPreferredChannel().setValue(preferredChannel);
		return clone;
	}

}
