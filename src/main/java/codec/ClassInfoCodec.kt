package codec

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Encodes a set of class names for upload: one name a line in UTF-8, then GZIP. */
object ClassInfoCodec {
    @JvmStatic
    fun serialize(classes: Set<String>): ByteArray = classes.joinToString("\n").toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun compress(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the GZIP stream, writing its trailer before the bytes are read.
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }
}
