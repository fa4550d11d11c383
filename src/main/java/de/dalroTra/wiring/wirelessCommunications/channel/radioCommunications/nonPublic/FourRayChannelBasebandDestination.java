/*
 * Makes initPaths call the inherited initPathsDestination, so this four-path baseband channel is
 * set up with its destination path set.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications.nonPublic;

import de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications.FourPathChannelBaseband;

public class FourRayChannelBasebandDestination extends FourPathChannelBaseband {
    private static final long serialVersionUID = 1001L;

    public void initPaths() {
        initPathsDestination();
    }
}
