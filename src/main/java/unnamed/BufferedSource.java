/*
 * Declares a byte source that reads bytes, primitives, decimal numbers, byte strings, strings and
 * UTF-8 lines from its Buffer2. It can also search ahead, compare ranges, skip bytes and offer an
 * InputStream view, on top of the channel contract it takes from ReadableByteChannel.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends TimedCloseableSource, ReadableByteChannel {
    String readString(Charset charset);

    long indexOf(ByteString bytes);

    ByteString readByteString();

    boolean request(long byteCount);

    long readAll(Buffer2 sink);

    String readUtf8LineStrict() throws EOFException;

    boolean rangeEquals(long offset, ByteString bytes);

    long indexOfElement(ByteString targetBytes);

    int select(Options options);

    ByteString readByteString(long byteCount);

    void require(long byteCount);

    Buffer2 getBuffer();

    long readDecimalLong();

    InputStream inputStream();

    byte[] readByteArray();

    boolean exhausted();

    byte readByte();

    int readInt();

    short readShort();

    void skip(long byteCount);

    /**
     * This overload and the no-argument readUtf8LineStrict are the only members declared to throw
     * EOFException.
     */
    String readUtf8LineStrict(long limit) throws EOFException;
}
