/*
 * Glide decoders for animated WebP, and for animated AVIF on API 31 and later, built on the
 * platform ImageDecoder. Both factory methods wrap a core decoder holding the header parsers and
 * byte-array pool: handles reads the image type from the header, and decode builds an
 * AnimatedImageDrawable sized through the standard header listener. The stream form first reads
 * the whole stream into a buffer. Any other drawable type returned by the platform becomes an
 * IOException.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder {
    private final ArrayPool arrayPool;
    private final List<ImageHeaderParser> parsers;

    /**
     * Returns a decoder for animated images read from ByteBuffers.
     *
     * @param list A list of image header parsers.
     * @param pool A pool for temporary byte arrays.
     */
    public static ResourceDecoder<ByteBuffer, Drawable> byteBufferDecoder(List<ImageHeaderParser> list, ArrayPool pool) {
        // Each call builds its own core decoder around the given parsers and pool.
        return new ByteBufferDecoder(new AnimatedImageDecoder(list, pool));
    }

    /**
     * Returns a decoder for animated images read from streams.
     *
     * @param list A list of image header parsers.
     * @param pool A pool for temporary byte arrays.
     */
    public static ResourceDecoder<InputStream, Drawable> streamDecoder(List<ImageHeaderParser> list, ArrayPool pool) {
        return new InputStreamDecoder(new AnimatedImageDecoder(list, pool));
    }

    private boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
        // Animated AVIF counts only from API 31; static types return false, so this decoder
        // declines them.
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    boolean isAnimatedBuffer(ByteBuffer buffer) throws IOException {
        return isAnimatedType(ImageHeaderParserUtils.getType(parsers, buffer));
    }

    boolean isAnimatedStream(InputStream is) throws IOException {
        // The pool supplies the buffers used to read the header from the stream.
        return isAnimatedType(ImageHeaderParserUtils.getType(parsers, is, arrayPool));
    }

    Resource<Drawable> decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The listener applies the requested width, height and options once the header is decoded.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        // Only an AnimatedImageDrawable is accepted, since the resource type below holds exactly
        // that class.
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        } else {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
    }

    private AnimatedImageDecoder(List<ImageHeaderParser> list, ArrayPool pool) {
        this.parsers = list;
        this.arrayPool = pool;
    }

    private static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        private final AnimatedImageDecoder decoder;

        ByteBufferDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public boolean handles(ByteBuffer byteBuffer, Options options) throws IOException {
            return this.decoder.isAnimatedBuffer(byteBuffer);
        }

        @Override
        public Resource<Drawable> decode(ByteBuffer byteBuffer, int width, int height, Options options) throws IOException {
            return this.decoder.decodeSource(ImageDecoder.createSource(byteBuffer), width, height, options);
        }
    }

    private static final class InputStreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        private final AnimatedImageDecoder decoder;

        InputStreamDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public boolean handles(InputStream inputStream, Options options) throws IOException {
            return this.decoder.isAnimatedStream(inputStream);
        }

        @Override
        public Resource<Drawable> decode(InputStream inputStream, int width, int height, Options options) throws IOException {
            // The whole stream is read into memory first, because the platform source here is
            // built from a ByteBuffer.
            return this.decoder.decodeSource(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), width, height, options);
        }
    }

    private static final class AnimatedDrawableResource implements Resource<Drawable> {
        private final AnimatedImageDrawable drawable;

        AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return this.drawable;
        }

        // Estimated size: ARGB_8888 pixels, two frames.
        @Override
        public int getSize() {
            // For a 100 by 50 image: 100 times 50 times 4 bytes times 2 frames gives 40,000 bytes.
            return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public void recycle() {
            // Stops playback and drops registered animation callbacks so nothing is notified after
            // the resource is released.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }
}
