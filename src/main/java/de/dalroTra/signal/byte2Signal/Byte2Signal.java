/*
 * Base for decoders that turn bytes into Signals: setByteBuffer must come first, then each
 * getSignal call decodes one sample.
 */
package de.dalroTra.signal.byte2Signal;

import de.dalroTra.core.signal.Signal;

import java.nio.ByteBuffer;

public abstract class Byte2Signal {

    protected ByteBuffer byteBuffer;

    public void setByteBuffer(ByteBuffer byteBuffer) {

        this.byteBuffer = byteBuffer;
    }

    public abstract Signal getSignal();
}
