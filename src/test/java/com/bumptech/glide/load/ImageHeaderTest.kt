/*
 * Calls a's functions with lists of Glide's two header parsers. The inputs are a small TIFF, a
 * JPEG built around it, and PNG bytes, read from a file descriptor, a stream or a ByteBuffer. The
 * pool starts out holding one buffer, so a later pool.get shows whether the reads gave it back.
 * Parser lists are passed in both orders and empty, and null inputs are included.
 */
package com.bumptech.glide.load

import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class ImageHeaderTest {

    /**
     * Takes ints so values above 0x7F can be written without casts; toByte keeps the low eight
     * bits.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    /** A big-endian TIFF whose only tag is orientation 6 (rotate 90). */
    private val tiff = bytes(0x4D, 0x4D, 0, 0x2A, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)
    /**
     * Builds the JPEG around the same TIFF, so reading the JPEG must also answer 6.
     */
    private val jpeg = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34) + "Exif".toByteArray() + bytes(0, 0) + tiff + bytes(0xFF, 0xD9)
    private val png = bytes(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)

    private val default = DefaultImageHeaderParser()
    private val exif = ExifInterfaceImageHeaderParser()

    /** A pool that holds one 64 KB buffer, the size a wrapping stream asks for. */
    private val buffer = ByteArray(64 * 1024)
    /**
     * get hands back this same array while the pool still holds it, and a new array otherwise.
     */
    private val pool = LruArrayPool().apply { put(buffer) }

    private fun unmarkable(data: ByteArray): InputStream = object : FilterInputStream(ByteArrayInputStream(data)) {
        // Reporting no mark support keeps the stream from being reset by itself.
        override fun markSupported() = false
    }

    /**
     * Each call writes the bytes over the same cache file and opens a fresh read-only descriptor
     * on it.
     */
    private fun file(data: ByteArray) = ParcelFileDescriptorRewinder(
        ParcelFileDescriptor.open(
            File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "image").apply { writeBytes(data) },
            ParcelFileDescriptor.MODE_READ_ONLY
        )
    )

    @Test
    fun aFileIsReadThroughAPooledBufferThatGoesBackToThePool() {
        // On the JVM closing a stream on the descriptor closes the descriptor, so one parser reads it here.
        assertEquals(6, a.a(listOf(default, exif), file(jpeg), pool))
        assertEquals(ImageType.JPEG, a.e(listOf(default, exif), file(jpeg), pool))
        // Getting back the same array shows both file reads returned the pooled buffer.
        assertSame(buffer, pool.get(64 * 1024, ByteArray::class.java))
    }

    @Test
    fun aStreamIsResetForEachParserAndWrappedWithAPooledBufferWhenItCannotMark() {
        assertEquals(6, a.b(listOf(default, exif), unmarkable(tiff), pool))
        // A different array means the pooled buffer was not back in the pool after the unmarkable
        // stream was read.
        assertNotSame(buffer, pool.get(64 * 1024, ByteArray::class.java))
        assertEquals(6, a.b(listOf(default, exif), ByteArrayInputStream(jpeg), pool))
        // With the Exif parser first, the default parser still gets to answer PNG.
        assertEquals(ImageType.PNG, a.f(listOf(exif, default), ByteArrayInputStream(png), pool))
        // A null stream gives -1, and UNKNOWN below, rather than failing.
        assertEquals(-1, a.b(listOf(default), null, pool))
        assertEquals(ImageType.UNKNOWN, a.f(listOf(default), null, pool))
    }

    @Test
    fun aBufferIsReadFromItsStartByEachParser() {
        assertEquals(6, a.c(listOf(default, exif), ByteBuffer.wrap(tiff), pool))
        assertEquals(ImageType.PNG, a.g(listOf(exif, default), ByteBuffer.wrap(png)))
        assertEquals(-1, a.c(listOf(default), null, pool))
        assertEquals(ImageType.UNKNOWN, a.g(listOf(default), null))
    }

    @Test
    fun noAnswerWhenNoParserKnows() {
        // The default parser finds no orientation in the PNG bytes, so the answer is -1.
        assertEquals(-1, a.b(listOf(default), ByteArrayInputStream(png), pool))
        // The Exif parser alone does not tell the JPEG's type.
        assertEquals(ImageType.UNKNOWN, a.g(listOf(exif), ByteBuffer.wrap(jpeg)))
        // An empty parser list answers -1.
        assertEquals(-1, a.c(emptyList(), ByteBuffer.wrap(jpeg), pool))
    }
}
