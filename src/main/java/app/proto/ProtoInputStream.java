/*
 * Presents a protobuf message as a gRPC input stream that serializes only when bytes are needed.
 * drainTo writes the message straight to the output. A read with room for the whole message
 * encodes it into the caller's array, and a smaller read first copies it into an in-memory buffer.
 * After that, getMessage throws, and the parser lets the marshaller recognize streams it created.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.grpc.Drainable;
import io.grpc.KnownLength;

final class ProtoInputStream extends InputStream implements Drainable, KnownLength {
    private MessageLite message;
    private final Parser parser;
    private ByteArrayInputStream buffer;

    ProtoInputStream(MessageLite message, Parser parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int available() {
        if (this.message != null) {
            // Before any read this reports the full encoded size without serializing the message.
            return this.message.getSerializedSize();
        }
        if (this.buffer != null) {
            return this.buffer.available();
        }
        return 0;
    }

    @Override
    public int drainTo(OutputStream outputStream) throws IOException {
        int n;
        if (this.message != null) {
            final int size = this.message.getSerializedSize();
            this.message.writeTo(outputStream);
            // Clearing message marks the stream as spent, so a second drainTo returns 0.
            this.message = null;
            n = size;
        } else if (this.buffer != null) {
            n = (int) ProtoMarshallers.copy(this.buffer, outputStream);
            this.buffer = null;
        } else {
            n = 0;
        }
        return n;
    }

    MessageLite getMessage() {
        if (this.message == null) {
            throw new IllegalStateException("message not available");
        }
        return this.message;
    }

    Parser getParser() {
        return this.parser;
    }

    @Override
    public int read() {
        if (this.message != null) {
            // A single-byte read cannot take the whole message, so it is serialized once into
            // buffer and served from there.
            this.buffer = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        if (this.buffer != null) {
            return this.buffer.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] data, int off, int len) throws IOException {
        if (this.message != null) {
            final int serializedSize = this.message.getSerializedSize();
            // An empty message ends the stream at once.
            if (serializedSize == 0) {
                this.message = null;
                this.buffer = null;
                return -1;
            }
            if (len >= serializedSize) {
                final CodedOutputStream codedStream = CodedOutputStream.newInstance(data, off, serializedSize);
                this.message.writeTo(codedStream);
                codedStream.flush();
                // Throws if the message wrote fewer bytes than its reported size, which keeps the
                // returned count exact.
                codedStream.checkNoSpaceLeft();
                this.message = null;
                this.buffer = null;
                return serializedSize;
            }
            // Example: a read of 10 bytes from a 40-byte message buffers the message, and later
            // reads return the remaining 30 bytes.
            this.buffer = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        if (this.buffer != null) {
            return this.buffer.read(data, off, len);
        }
        return -1;
    }
}
