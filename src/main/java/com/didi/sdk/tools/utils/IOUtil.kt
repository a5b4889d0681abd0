/*
 * Groups stream and file helpers around one shared copy loop. File.writeStream and writeBytes push
 * input through copy into a new FileOutputStream and return true only on success, while readText
 * reads a whole file through readReader and readAll. deleteRecursively walks a directory tree and
 * lets a caller predicate on each file's last-modified time decide which files go; directories
 * themselves are kept. getFilePath and openInputStream3 resolve Uris through the ContentResolver,
 * and most failures come back as false or null instead of being thrown.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {

    class Stream {

        companion object {

            @JvmStatic
            fun closeSafely(s: Closeable?): Closeable? {
                return s.closeQuietly()
            }

            @JvmStatic
            fun openInputStream3(context: Context, uri: Uri): InputStream? {
                return try {
                    // A missing target raises FileNotFoundException, which is turned into null
                    // here.
                    context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    null
                }
            }
        }

    }

    class File {
        companion object {

            @JvmStatic
            fun writeStream(`in`: InputStream?, fileName: String?): Boolean {
                var result = false
                // A null stream or name returns false without touching the disk.
                if (`in` != null && fileName != null) {
                    // runCatching swallows failures from opening or copying, so result stays
                    // false; only the output file is closed, not the given input stream.
                    kotlin.runCatching {
                        FileOutputStream(fileName).use {
                            copy(`in`, it)
                            result = true
                        }
                    }
                }
                return result
            }

            @JvmStatic
            fun writeBytes(bytes: ByteArray?, fileName: String?) =
                writeStream(ByteArrayInputStream(bytes), fileName)

            @JvmStatic
            private fun deleteIfAccepted(file: java.io.File, acceptAction: (lastModified: Long) -> Boolean) {
                // The predicate gets milliseconds from File.lastModified, e.g. returning true when
                // the value is below now minus 86,400,000 deletes files untouched for a day.
                if (file.exists() && acceptAction(file.lastModified())) {
                    file.delete()
                }
            }

            @JvmStatic
            fun writeUri(uri: Uri, data: ByteArray?) {
                try {
                    // uri.path is opened as a local file path; an IOException is printed, not
                    // reported to the caller.
                    BufferedOutputStream(FileOutputStream(uri.path)).use {
                        it.write(data)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun deleteRecursively(file: java.io.File?, acceptAction: (lastModified: Long) -> Boolean) {
                when {
                    file == null || !file.exists() -> return
                    // listFiles gives null on an I/O error, and then the directory is skipped.
                    file.isDirectory -> file.listFiles()?.forEach {
                        deleteRecursively(it, acceptAction)
                    }
                    else -> {
                        deleteIfAccepted(file, acceptAction)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun copy(`in`: InputStream, out: OutputStream): Int {
            // Counts bytes copied, e.g. a 20,000-byte stream is read as 8192, 8192 and 3616 and
            // returns 20000.
            var bytes = 0
            try {
                val arr = ByteArray(8 * 1024)
                var len: Int
                while (`in`.read(arr).also { len = it } != -1) {
                    bytes += len
                    out.write(arr, 0, len)
                }
            } finally {
                // flush runs even if read or write throws, but neither stream is closed; the
                // caller owns both.
                out.flush()
            }
            return bytes
        }

        fun readAll(reader: Reader): String {
            val buffer = CharArray(1024)
            var len: Int
            val r = StringWriter()
            while (reader.read(buffer).also { len = it } != -1) {
                r.write(buffer, 0, len)
            }
            return r.toString()
        }

        /**
         * use closes the reader after readAll, also when it throws.
         */
        fun readReader(reader: Reader) = reader.use(IOUtil::readAll)

        @JvmStatic
        fun readText(path: String) = try {
            readReader(FileReader(path))?.trim()
        } catch (e: Throwable) {
            null
        }


        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            if ("file" == uri.scheme) {
                return uri.path
            }
            var filePath: String? = null
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            // Only the first row is read; an empty result leaves the path null.
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    // Reads the file path column (_data) of the first row
                    filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                } finally {
                    cursor.close()
                }
            }
            return filePath
        }
    }
}
