/*
 * Makes initPaths call the inherited initPathsStart, so this four-path baseband channel is set up
 * with its start path set.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications.nonPublic;

import de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications.FourPathChannelBaseband;

public class FourRayChannelBasebandStart extends FourPathChannelBaseband {
    private static final long serialVersionUID = 1001L;

    public void initPaths() {
        initPathsStart();
    }
}
