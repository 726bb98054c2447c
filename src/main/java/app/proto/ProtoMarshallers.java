/*
 * Builds gRPC marshallers that turn protobuf messages into ProtoInputStream objects and parse
 * streams back into messages. Parsing reuses the message directly when the stream is a
 * ProtoInputStream built with the same parser. A known-length stream of up to 4 MiB is read into a
 * per-thread cached array. Any other stream is parsed straight from its bytes. Every marshaller
 * shares one extension registry, which starts empty.
 */
package app.proto;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import io.grpc.Status;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import io.grpc.KnownLength;
import io.grpc.MethodDescriptor;

public abstract class ProtoMarshallers {
    /**
     * Read on every parse; volatile makes any replacement visible to all threads.
     */
    static volatile ExtensionRegistryLite extensionRegistry;

    static {
        extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
    }

    /**
     * Copies in 8192-byte chunks until end of stream and returns the total byte count, so reads of
     * 8192 and 100 bytes give 8292. An IOException passes up unchecked through sneakyThrow.
     */
    static long copy(final InputStream inputStream, final OutputStream outputStream) {
        try {
            Preconditions.checkNotNull(inputStream);
            Preconditions.checkNotNull(outputStream);
            final byte[] array = new byte[8192];
            long n = 0L;
            int value;
            while (true) {
                final int read = inputStream.read(array);
                if (read == -1) {
                    break;
                }
                outputStream.write(array, 0, read);
                value = read;
                n += value;
            }
            return n;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static MethodDescriptor.Marshaller newMarshaller(final MessageLite prototype) {
        return new ProtoMarshaller(prototype);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    private static final class ProtoMarshaller implements MethodDescriptor.Marshaller {
        /**
         * Holds a weak reference per thread to the last parse buffer, so the garbage collector can
         * reclaim the buffer between calls.
         */
        private static final ThreadLocal bufferCache;
        private final Parser parser;
        private final MessageLite prototype;

        static {
            bufferCache = new ThreadLocal();
        }

        ProtoMarshaller(final MessageLite prototype) {
            this.prototype = prototype;
            this.parser = prototype.getParserForType();
        }

        private MessageLite parseFrom(final CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            final MessageLite message = (MessageLite)this.parser.parseFrom(codedInputStream, ProtoMarshallers.extensionRegistry);
            try {
                // Tag 0 means the input ended cleanly; otherwise the partly parsed message is
                // attached to the exception.
                codedInputStream.checkLastTagWas(0);
                return message;
            }
            catch (InvalidProtocolBufferException exceptionToInterpolate) {
                exceptionToInterpolate.setUnfinishedMessage(message);
                throw exceptionToInterpolate;
            }
        }

        @Override
        public InputStream stream(final Object o) {
            return this.toStream((MessageLite) o);
        }

        @Override
        public MessageLite parse(final InputStream inputStream) {
            // The parser check stops a stream built for another message type from being returned
            // as this type.
            if (inputStream instanceof ProtoInputStream && ((ProtoInputStream)inputStream).getParser() == this.parser) {
                try {
                    return ((ProtoInputStream)inputStream).getMessage();
                }
                catch (IllegalStateException ex) {
                    // Message already consumed; fall back to parsing the stream.
                }
            }
            CodedInputStream bufferedInput = null;
            readKnownLength: {
                try {
                    if (inputStream instanceof KnownLength) {
                        final int available = inputStream.available();
                        // 4194304 bytes is 4 MiB. Larger input, or input of unknown length, is
                        // parsed from the stream instead of being buffered.
                        if (available > 0 && available <= 4194304) {
                            final ThreadLocal bufferCache = ProtoMarshaller.bufferCache;
                            final Reference<byte[]> weakReference = ((Reference)bufferCache.get());
                            byte[] array;
                            // Reuses the cached array if it still exists and holds at least
                            // available bytes. It may be longer than needed, since only the first
                            // available bytes are parsed.
                            if (weakReference == null || (array = weakReference.get()) == null || array.length < available) {
                                array = new byte[available];
                                bufferCache.set(new WeakReference<>(array));
                            }
                            int i;
                            int read;
                            // i counts the bytes still missing, because a single read may return
                            // fewer than asked. Example: with available 100, reads of 60 and 40
                            // fill the array. An early -1 after 60 leaves i at 40 and throws "size
                            // inaccurate: 100 != 60".
                            for (i = available; i > 0; i -= read) {
                                read = inputStream.read(array, available - i, i);
                                if (read == -1) {
                                    break;
                                }
                            }
                            if (i != 0) {
                                final StringBuilder sb = new StringBuilder("size inaccurate: ");
                                sb.append(available);
                                sb.append(" != ");
                                sb.append(available - i);
                                throw new RuntimeException(sb.toString());
                            }
                            bufferedInput = CodedInputStream.newInstance(array, 0, available);
                            break readKnownLength;
                        }
                        if (available == 0) {
                            // A known length of zero means an empty message, so the default
                            // prototype is returned without parsing.
                            return this.prototype;
                        }
                    }
                    bufferedInput = null;
                }
                catch (IOException ex2) {
                    throw new RuntimeException(ex2);
                }
            }
            CodedInputStream codedInput;
            if ((codedInput = bufferedInput) == null) {
                codedInput = CodedInputStream.newInstance(inputStream);
            }
            // Lifts the default size cap of CodedInputStream so large streamed messages are not
            // rejected.
            codedInput.setSizeLimit(Integer.MAX_VALUE);
            try {
                return this.parseFrom(codedInput);
            }
            catch (InvalidProtocolBufferException ex3) {
                // A parse error surfaces as a gRPC INTERNAL status, with the protobuf exception as
                // its cause.
                throw Status.INTERNAL.withDescription("Invalid protobuf byte sequence").withCause(ex3).asRuntimeException();
            }
        }

        public InputStream toStream(final MessageLite message) {
            return new ProtoInputStream(message, this.parser);
        }
    }
}
