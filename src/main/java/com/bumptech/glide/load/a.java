/*
 * Finds an image's orientation or ImageType by asking each ImageHeaderParser in list order and
 * returning the first answer that is not the no-answer value (-1 for orientation, UNKNOWN for
 * type). Each question has three entry points, for a ParcelFileDescriptorRewinder, an InputStream
 * and a ByteBuffer. Each entry point wraps its source in an anonymous OrientationReader or
 * TypeReader that lets one parser read the source. getOrientationInternal and getTypeInternal hold
 * the shared loop that feeds every parser through that reader. Between attempts the descriptor,
 * stream and orientation-buffer readers restore their source to its start, so later parsers see
 * the same leading bytes.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a {

    /**
     * Each parser attempt opens a new FileInputStream on the rewound descriptor and buffers it
     * with arrays from byteArrayPool, so parsers never share a partly consumed stream.
     */
    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {

        return getOrientationInternal(parsers, new OrientationReader() {

            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream wrapper = null;

                int result;

                try {
                    // Rewinding before the stream is opened makes the read start at offset 0 even
                    // if earlier code moved the descriptor.
                    wrapper = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);

                    result = parser.getOrientation(wrapper, byteArrayPool);

                } finally {

                    if (wrapper != null) {

                        try {
                            // A close failure is swallowed so it cannot replace the parser's
                            // result or an exception already propagating from the try block.
                            wrapper.close();

                        } catch (IOException exception) {
                            // Ignored.
                        }
                    }

                    // This sits in finally so the descriptor is back at the start for the next
                    // parser or the caller even when the parser throws.
                    rewinder.rewindAndGet();
                }

                return result;
            }
        });

    }

    /**
     * A null stream yields -1 before any parser runs. A stream without mark support is wrapped in
     * a buffered stream so that reset between parsers can work.
     */
    public static int b(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {

        if (is == null) {

            return -1;
        }

        if (!is.markSupported()) {

            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // The mark limit is 5*1024*1024 = 5,242,880 bytes. Under the InputStream contract, if a
        // parser reads past that many bytes, the reset below may throw IOException.
        is.mark(5*1024*1024);

        // The anonymous reader needs an effectively final variable, and is may have been
        // reassigned to the wrapper above.
        final InputStream finalIs = is;

        return getOrientationInternal(parsers, new OrientationReader() {

            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {

                try {

                    return parser.getOrientation(finalIs, byteArrayPool);

                } finally {

                    // Resetting in finally returns the stream to the mark after every attempt,
                    // including failed ones, so each parser and the caller start at the same
                    // position.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * A null buffer yields -1. Otherwise each parser reads the same buffer, and its position is
     * restored after every attempt.
     */
    public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {

        if (buffer == null) {

            return -1;
        }

        return getOrientationInternal(parsers, new OrientationReader() {

            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Stops at the first parser whose answer is not -1. For example, with parsers [P1, P2, P3], if
     * P1 returns -1 and P2 returns 6, the result is 6 and P3 is never called. An empty list, or
     * all parsers returning -1, gives -1. An IOException from any parser ends the loop and
     * propagates.
     */
    private static int getOrientationInternal(
            List<ImageHeaderParser> parsers, OrientationReader parser) throws IOException {

        int parserCount = parsers.size();

        for (int i = 0; i < parserCount; i++) {

            ImageHeaderParser imageHeaderParser = parsers.get(i);

            int orientation = parser.getOrientation(imageHeaderParser);

            if (orientation != -1) {

                return orientation;
            }
        }

        return -1;
    }

    /**
     * Mirrors a, but for type detection: a fresh buffered stream per parser and a rewind in
     * finally. Here the parser's getType receives only the stream, not the pool.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {

        return getTypeInternal(parsers, new TypeReader() {

            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream wrapper = null;

                ImageHeaderParser.ImageType result;

                try {
                    // Rewinds first so every parser opens the file at the beginning.
                    wrapper = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);

                    result = parser.getType(wrapper);

                } finally {

                    if (wrapper != null) {

                        try {
                            wrapper.close();

                        } catch (IOException exception) {
                            // Ignored.
                        }
                    }

                    // Runs even when getType throws, so the descriptor is left at its start.
                    rewinder.rewindAndGet();
                }

                return result;
            }
        });

    }

    /**
     * A null stream yields UNKNOWN. Otherwise it mirrors b: wrap the stream if needed, mark it,
     * then reset after each parser.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {

        if (is == null) {

            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {

            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Uses the same 5,242,880-byte mark limit as b. Reads beyond it may make the reset fail.
        is.mark(5*1024*1024);

        final InputStream finalIs = is;

        ImageHeaderParser.ImageType imageType = getTypeInternal(parsers, new TypeReader() {

            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {

                try {

                    return parser.getType(finalIs);

                } finally {

                    finalIs.reset();
                }
            }
        });

        return imageType;
    }

    /**
     * A null buffer yields UNKNOWN. Otherwise the buffer is handed directly to each parser in
     * turn.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {

        if (buffer == null) {

            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return getTypeInternal(parsers, new TypeReader() {

            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Same first-match rule as getOrientationInternal, with UNKNOWN as the no-answer value.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader parser) throws IOException {

        int parserSize = parsers.size();

        for (int i = 0; i < parserSize; i++) {

            ImageHeaderParser.ImageType type = parser.getType(parsers.get(i));

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {

                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * OrientationReader and TypeReader let getOrientationInternal and getTypeInternal share one loop over the
     * parsers for int and ImageType results.
     */
    private interface OrientationReader {

        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    private interface TypeReader {

        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
