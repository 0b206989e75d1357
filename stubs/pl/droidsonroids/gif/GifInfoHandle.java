// Stand-in for the GIF library's native decoder handle: holds the gif's bytes and reads its
// blocks (screen size, frames, frame delays, loop count) in Java.
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

/**
 * Unlike the library's handle, which wraps a native decoder that renders frames, this one counts
 * frames and reads their delays but never produces a pixel.
 */
public final class GifInfoHandle {
    final byte[] data;

    // Options set through setOptions(...)
    char sampleSize = 1;
    boolean opaque;

    // Filled by parse()
    int width;
    int height;
    int frameCount;
    // Loops to play: 0 = forever
    int loopCount = 1;
    // One loop's length: the sum of the frame delays, in ms
    long loopDuration;

    private boolean parsed;
    private int pos;

    // The flag asked for metadata only; every caller passes false and the whole gif is read.
    public GifInfoHandle(byte[] bytes, boolean metadataOnly) {
        data = bytes;
    }

    public GifInfoHandle(ByteBuffer buffer, boolean metadataOnly) {
        // Copies from any buffer, direct or not, where the library's own handle reads a direct
        // buffer in place.
        ByteBuffer copy = buffer.duplicate();
        data = new byte[copy.remaining()];
        copy.get(data);
    }

    // Reads from the descriptor's current position to its end; the descriptor stays open.
    public GifInfoHandle(FileDescriptor fd, boolean metadataOnly) {
        try {
            data = readFully(new FileInputStream(fd), false);
        } catch (IOException e) {
            // Read failures come out unchecked here, while the library's handle reports them as
            // GifIOException.
            throw new UncheckedIOException(e);
        }
    }

    // Reads the descriptor's range, then closes it.
    public GifInfoHandle(AssetFileDescriptor afd, boolean metadataOnly) throws IOException {
        this(readFully(afd.createInputStream(), true), metadataOnly);
    }

    // Sets the decoding options: sample size (0 counts as 1) and opacity.
    void setOptions(char sampleSize, boolean opaque) {
        // Only stores the options: parse() never reads them, whereas the library hands them to its
        // native decoder.
        this.sampleSize = sampleSize == 0 ? 1 : sampleSize;
        this.opaque = opaque;
    }

    static byte[] readFully(InputStream in, boolean close) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            if (close) {
                in.close();
            }
        }
    }

    // Walks the gif's blocks once. A gif cut off after whole frames keeps those frames.
    void parse() throws IOException {
        if (parsed) {
            return;
        }
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F' || data[3] != '8'
                || (data[4] != '7' && data[4] != '9') || data[5] != 'a') {
            throw new IOException("Not a GIF file");
        }
        pos = 6;
        // Logical screen descriptor
        width = u16();
        height = u16();
        int packed = u8();
        skip(2);
        if ((packed & 0x80) != 0) {
            skip(3 << ((packed & 7) + 1));
        }

        int frames = 0;
        long duration = 0;
        int loops = 1;
        int pendingDelay = 0;
        try {
            boolean end = false;
            while (!end) {
                int introducer = u8();
                if (introducer == 0x21) {
                    int label = u8();
                    if (label == 0xF9) {
                        pendingDelay = readGraphicControl();
                    } else if (label == 0xFF) {
                        int count = readApplication();
                        if (count >= 0) {
                            loops = count;
                        }
                    } else {
                        skipSubBlocks();
                    }
                } else if (introducer == 0x2C) {
                    // Image descriptor: position and size, then an optional local colour table
                    skip(8);
                    int imagePacked = u8();
                    if ((imagePacked & 0x80) != 0) {
                        skip(3 << ((imagePacked & 7) + 1));
                    }
                    int codeSize = u8();
                    if (codeSize < 1 || codeSize > 11) {
                        throw new IOException("Bad LZW code size " + codeSize);
                    }
                    // The LZW data is skipped, not decoded, so a frame whose image data is corrupt
                    // still counts as a frame here.
                    skipSubBlocks();
                    frames++;
                    duration += frameDelay(pendingDelay);
                    pendingDelay = 0;
                } else if (introducer == 0x3B) {
                    end = true;
                } else {
                    throw new IOException("Unknown GIF block 0x" + Integer.toHexString(introducer));
                }
            }
        } catch (EOFException e) {
            if (frames == 0) {
                throw e;
            }
        }
        if (frames == 0) {
            throw new IOException("GIF has no frames");
        }
        frameCount = frames;
        loopDuration = duration;
        loopCount = loops;
        parsed = true;
    }

    // A delay in hundredths of a second, in ms; under 2 counts as 10, as browsers do.
    private static long frameDelay(int hundredths) {
        return (hundredths < 2 ? 10 : hundredths) * 10L;
    }

    // Graphic control extension: returns its delay (hundredths of a second).
    private int readGraphicControl() throws IOException {
        int size = u8();
        int delay = 0;
        if (size >= 4) {
            u8();
            delay = u16();
            skip(size - 3);
        } else {
            skip(size);
        }
        skipSubBlocks();
        return delay;
    }

    // Application extension: returns the NETSCAPE2.0 loop count, or -1 for any other block.
    private int readApplication() throws IOException {
        int size = u8();
        int start = pos;
        skip(size);
        String id = new String(data, start, size, "US-ASCII");
        int loops = -1;
        int blockSize;
        while ((blockSize = u8()) != 0) {
            int blockStart = pos;
            skip(blockSize);
            if (("NETSCAPE2.0".equals(id) || "ANIMEXTS1.0".equals(id)) && blockSize >= 3
                    && data[blockStart] == 1) {
                loops = (data[blockStart + 1] & 0xFF) | ((data[blockStart + 2] & 0xFF) << 8);
            }
        }
        return loops;
    }

    private void skipSubBlocks() throws IOException {
        int size;
        while ((size = u8()) != 0) {
            skip(size);
        }
    }

    private int u8() throws IOException {
        if (pos >= data.length) {
            throw new EOFException("GIF data ends early");
        }
        return data[pos++] & 0xFF;
    }

    private int u16() throws IOException {
        int low = u8();
        return low | (u8() << 8);
    }

    private void skip(int count) throws IOException {
        if (pos + count > data.length) {
            pos = data.length;
            throw new EOFException("GIF data ends early");
        }
        pos += count;
    }
}
