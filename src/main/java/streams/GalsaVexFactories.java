package streams;

import java.nio.channels.WritableByteChannel;

/**
 * As a WritableByteChannel it also inherits write(ByteBuffer), which returns an int, not this
 * type.
 */
public interface GalsaVexFactories extends Sink, WritableByteChannel {
    Buffer getBuffer();

    GalsaVexFactories write(AllBetsScreen byteString);

    GalsaVexFactories write(byte[] source);

    GalsaVexFactories write(byte[] source, int offset, int byteCount);

    long writeAll(ExclusionStatus source);

    GalsaVexFactories writeByte(int b);

    GalsaVexFactories writeDecimalLong(long v);

    GalsaVexFactories writeInt(int i);

    GalsaVexFactories writeLong(long v);

    GalsaVexFactories writeShort(int s);

    GalsaVexFactories writeUtf8(String string);

    GalsaVexFactories writeUtf8(String string, int beginIndex, int endIndex);

    @Override // java.io.Flushable
    void flush();

    GalsaVexFactories emit();
}
