/*
 * Reads whole streams into text or bytes, copies streams, and closes streams while ignoring
 * errors. readText and readBytes size an ExposedByteArrayOutputStream from input.available() and
 * then use its internal array directly, so an exact size guess avoids a second copy. Every copy
 * loop reads and writes until read returns -1.
 */
package app.download

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

object IoUtils {
    const val DEFAULT_BUFFER_SIZE = 8192

    val EMPTY_BYTES = ByteArray(0)

    @JvmOverloads
    fun readText(input: InputStream, approxStringLength: Int = input.available(), charsetName: String = "UTF-8"): String {
        // A negative estimate becomes an initial capacity of 0.
        val stream = ExposedByteArrayOutputStream(approxStringLength.coerceAtLeast(0))
        // The read buffer matches the estimate; an estimate of 0 or less, such as available()
        // returning 0, falls back to 8192.
        copyTo(input, stream, if (approxStringLength <= 0) DEFAULT_BUFFER_SIZE else approxStringLength)
        // Only the first size() bytes are decoded, because the array can have spare capacity past
        // them.
        return String(stream.buffer, 0, stream.size(), Charset.forName(charsetName))
    }

    @JvmOverloads
    fun readBytes(input: InputStream, estimatedSize: Int = input.available()): ByteArray {
        val stream = ExposedByteArrayOutputStream(estimatedSize.coerceAtLeast(0))
        copyTo(input, stream)
        // If 100 bytes were estimated and 100 arrive, the stream's own array is returned uncopied.
        return stream.toByteArray()

    }

    fun closeQuietly(c: Closeable?) {
        try {
            c?.close()
        } catch (e: Exception) {
            // ignored
        }
    }

    fun flushAndCloseQuietly(outStream: OutputStream?) {
        try {
            outStream?.flush()
        } catch (e: IOException) {
            // ignored
        }
        // Runs separately so close is still tried after a failed flush.
        try {
            outStream?.close()
        } catch (e: IOException) {
            // ignored
        }
    }

    /** Copies input to output; false when reading or writing fails. */
    fun copy(input: InputStream, output: OutputStream): Boolean = try {
        copyTo(input, output)
        true
    } catch (e: IOException) {
        false
    }

    @JvmOverloads
    fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        val buffer = ByteArray(bufferSize)
        var bytes = input.read(buffer)
        // Only -1 ends the loop; a read of 0 just reads again.
        while (bytes != -1) {
            output.write(buffer, 0, bytes)
            bytes = input.read(buffer)
        }
    }

    fun copyTo(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        if (buffer == null) {
            // A null buffer means the default 8192-byte buffer.
            copyTo(input, output)
        } else {
            var bytes = input.read(buffer)
            while (bytes != -1) {
                output.write(buffer, 0, bytes)
                bytes = input.read(buffer)
            }
        }
    }

    // Gives direct access to the internal buffer so reads can skip an extra copy.
    class ExposedByteArrayOutputStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
        val buffer: ByteArray
            get() = buf

        // Returns the internal buffer as-is when it is exactly full.
        @Synchronized
        override fun toByteArray(): ByteArray = if (count != buf.size) {
            super.toByteArray()
        } else {
            buf
        }

    }
}
