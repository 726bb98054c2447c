/*
 * Read contract built on ExclusionStatus and ReadableByteChannel. It lets a caller reach the
 * backing Buffer, peek, search and compare bytes against AllBetsScreen values, and read
 * primitives, byte arrays and strings. The fixed-width reads come in plain and Le pairs for short,
 * int and long. Methods that declare EOFException throw it when too few bytes remain. skip,
 * readUtf8 and the readByteArray overload without arguments declare no checked exception.
 */
package streams;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface FrameSource extends ExclusionStatus, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    Buffer getBuffer();

    long indexOf(AllBetsScreen bytes);

    long indexOfElement(AllBetsScreen targetBytes);

    InputStream inputStream();

    FrameSource peek();

    byte readByte() throws EOFException;

    byte[] readByteArray();

    byte[] readByteArray(long byteCount) throws EOFException;

    AllBetsScreen readByteString(long byteCount) throws EOFException;

    long readDecimalLong() throws EOFException;

    int readInt() throws EOFException;

    int readIntLe() throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    String readString(Charset charset);

    long readAll(Sink sink);

    String readUtf8();

    String readUtf8(long byteCount);

    String readUtf8LineStrict(long limit) throws EOFException;

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    boolean rangeEquals(long offset, AllBetsScreen bytes);

    int select(ExclusionScreen options);

    void skip(long byteCount);
}
