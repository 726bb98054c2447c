/*
 * A sink over a buffer that extends both Sink and WritableByteChannel. Each write method returns a
 * BetSlipFactories, so calls can be chained, while writeAll returns a long count and flush returns
 * nothing.
 */
package streams;

import java.nio.channels.WritableByteChannel;

public interface BetSlipFactories extends Sink, WritableByteChannel {
    Buffer getBuffer();

    BetSlipFactories write(AllBetsScreen byteString);

    BetSlipFactories write(byte[] source);

    BetSlipFactories write(byte[] source, int offset, int byteCount);

    long writeAll(ExclusionStatus source);

    BetSlipFactories writeByte(int b);

    BetSlipFactories writeDecimalLong(long v);

    BetSlipFactories writeInt(int i);

    BetSlipFactories writeLong(long v);

    BetSlipFactories writeShort(int s);

    BetSlipFactories writeUtf8(String string);

    BetSlipFactories writeUtf8(String string, int beginIndex, int endIndex);

    @Override // java.io.Flushable
    void flush();

    BetSlipFactories emit();
}
