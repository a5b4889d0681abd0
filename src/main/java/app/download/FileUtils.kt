/*
 * Helpers for local file work: reading streams and files into bytes or text, writing bytes and
 * UTF-8 strings, copying, deleting and moving files and directory trees, and packing a directory
 * into a jar or unpacking a zip. Each write goes through openOutputStream, which creates any
 * missing parent directories before opening. Deletion comes in two styles. deleteDirectory,
 * cleanDirectory and deletePath call each other and throw IOException. deleteRecursively and
 * deleteFilesExcept ignore every failed delete. copyRecursively and moveDirectory build on the
 * quiet delete and on copyFileContents.
 */
package app.download

import android.text.TextUtils
import app.logging.PkgLog
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.HashSet
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileUtils {
    interface EntryFilter{
        fun accept(entryName: String?): Boolean
    }

    /**
     * 替换缓存目录
     *
     * @param moduleCacheDir 模块缓存目录
     * @param moduleTempDir  模块临时目录
     */
    fun replaceCacheDir(moduleCacheDir: File, moduleTempDir: File): Boolean {
        // Any IOException from deleting the old cache is swallowed, so a partly deleted cache
        // directory can make the rename below fail, and the method then returns false.
        if (moduleCacheDir.exists()) {
            try {
                deleteDirectory(moduleCacheDir)
            }catch (e:IOException){

            }
        }
        return moduleTempDir.renameTo(moduleCacheDir)
    }

    @Throws(IOException::class)
    fun cleanDirectory(directory: File) {
        if (!directory.exists()) {
            val message = directory.toString() + " does not exist"
            PkgLog.w(message)
            return
        }
        if (!directory.isDirectory) {
            val message = directory.toString() + " is not a directory"
            PkgLog.w(message)
            return
        }
        // listFiles returns null when the directory cannot be read, which is turned into an
        // IOException instead of being treated as empty.
        val files = directory.listFiles()
            ?: throw IOException("Failed to list contents of $directory")
        // Deletion continues past failures so as many children as possible are removed; only the
        // last IOException seen is rethrown, after the loop.
        var exception: IOException? = null
        for (file in files) {
            try {
                deletePath(file)
            } catch (ioe: IOException) {
                exception = ioe
            }
        }
        if (null != exception) {
            throw exception
        }
    }

    fun pathExists(path: String): Boolean {
        // An empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && File(path).exists()
    }

    @Throws(IOException::class)
    fun readStreamText(fis: InputStream): String {
        // readBytes closes the stream it is given, so the caller must not reuse it.
        val buff = readBytes(fis)
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        return String(buff)
    }

    fun readBytes(fis: InputStream): ByteArray {
        val os = ByteArrayOutputStream()
        val buff = ByteArray(1024)
        var length = 0
        // The loop stops when read returns -1 at end of stream, and also when it returns 0.
        while ((fis.read(buff).also { length = it }) > 0) {
            os.write(buff, 0, length)
        }
        os.flush()
        val result = os.toByteArray()
        os.close()
        // The caller's input stream is closed here as well as the buffer.
        fis.close()
        return result
    }

    @Throws(IOException::class)
    fun readFileText(file: File?): String {
        val os = ByteArrayOutputStream()
        // This throws FileNotFoundException for a null, missing or unreadable file.
        val fis = FileInputStream(file)
        val buff = ByteArray(1024)
        var length = 0
        while ((fis.read(buff).also { length = it }) > 0) {
            os.write(buff, 0, length)
        }
        os.flush()
        val result = os.toByteArray()
        os.close()
        fis.close()
        return String(result)
    }

    fun readTextOrNull(file: File?): String? {
        var input: InputStream? = null

        try {
            // A null file, a missing path or a directory skips the read and reaches the final
            // return null.
            if (file != null && file.exists() && !file.isDirectory) {
                input = FileInputStream(file)
                return IoUtils.readText(input)
            }
        } catch (e: IOException) {
            return null
        } finally {
            // This runs on every path, including the early returns; input is still null when no
            // stream was opened.
            IoUtils.closeQuietly(input)
        }

        return null
    }

    fun readBytesOrNull(file: File?): ByteArray? {
        var input: InputStream? = null

        try {
            if (file != null && file.exists() && !file.isDirectory) {
                input = FileInputStream(file)
                return IoUtils.readBytes(input)
            }
        } catch (e: IOException) {
            return null
        } finally {
            IoUtils.closeQuietly(input)
        }

        return null
    }

    /**
     * @param file
     */
    fun deleteRecursively(file: File?) {
        // Failed deletes are ignored and nothing is thrown, so the tree may be left partly
        // deleted.
        if (file == null || !file.exists()) return
        if (file.isFile) {
            file.delete()
            return
        }
        val files = file.list()
        // An empty directory, or one whose names cannot be listed, is deleted at once without
        // recursion.
        if (files == null || files.size == 0) {
            file.delete()
            return
        }
        val fileList = file.listFiles()
        if (fileList == null) {
            file.delete()
            return
        }
        for (i in fileList.indices) {
            deleteRecursively(fileList[i])
            fileList[i].delete()
        }
        // The directory itself goes last, after its children have been removed.
        if (file.exists()) {
            file.delete()
        }
    }

    @Throws(Exception::class)
    fun copyFile(source: File?, target: File?) {
        val inputStream = FileInputStream(source)
        // FileOutputStream truncates an existing target and creates a missing one.
        val outputStream = FileOutputStream(target)
        copyStream(inputStream, outputStream)
        inputStream.close()
        outputStream.close()
    }

    @JvmOverloads
    fun writeString(content: String, path: String, append: Boolean = false) {
        // The text is always encoded as UTF-8, whatever the platform default is.
        val encoding = Charset.forName("utf-8")
        val data = content.toByteArray(encoding)
        writeBytes(data, path, append)
    }

    /**
     * 将字节数组写入到文件。如果父目录不存在同时创建它们，如果文件存在，则重写。
     *
     * @param data   需要写入的字节数组。
     * @param file   写入的文件。
     * @param append 是否追加file文件末尾
     */
    @JvmOverloads
    fun writeBytes(data: ByteArray, file: File, append: Boolean = false) {
        var output: OutputStream? = null
        try {
            // The stream is buffered, and closing it in the finally block flushes the data to the
            // file.
            output = openOutputStream(file, append)
            writeBytesTo(data, output)
        } finally {
            closeQuietly(output)
        }
    }

    /**
     * 将字节数组写入到文件。如果父目录不存在同时创建它们，如果文件存在，则重写。
     *
     * @param data   需要写入的字节数组。
     * @param path   写入的文件路径。
     * @param append 是否追加file文件末尾
     */
    @JvmOverloads
    fun writeBytes(data: ByteArray, path: String, append: Boolean = false) {
        writeBytes(data, File(path), append)
    }

    fun writeBytesTo(data: ByteArray?, output: OutputStream?) {
        // A null output stream raises NullPointerException here.
        output!!.write(data)
    }

    /**
     * 将content字符写入到文件。如果父目录不存在同时创建它们，如果存在，则重写。
     *
     * @param content 需要写入的字符。
     * @param file    写入的文件。
     * @param append  是否追加file文件末尾
     */
    @JvmOverloads
    fun writeString(content: String, file: File, append: Boolean = false) {
        val encoding = Charset.forName("utf-8")
        val data = content.toByteArray(encoding)
        writeBytes(data, file, append)
    }

    @JvmOverloads
    fun openOutputStream(file: File, append: Boolean = false): OutputStream {
        if (file.exists()) {
            if (file.isDirectory) {
                throw IOException("File '$file' exists but is a directory")
            }
            if (!file.canWrite()) {
                throw IOException("File '$file' cannot be written to")
            }
        } else {
            val parent = file.parentFile
            if (parent != null) {
                // mkdirs returns false when the directory already exists, so isDirectory is
                // checked before failing.
                if (!parent.mkdirs() && !parent.isDirectory) {
                    throw IOException("Directory '$parent' could not be created")
                }
            }
        }
        // With append false an existing file is overwritten from the start.
        return BufferedOutputStream(FileOutputStream(file, append))
    }

    /**
     * Copies informations from source to target.
     * <p>
     * No options are supported.
     *
     * @return `true` if target file copied.
     */
    fun copyFileContents(source: File?, target: File?): Boolean { // require
        // Null arguments and directories on either side are rejected before any stream is opened.
        if (null == source || null == target || source.isDirectory || target.isDirectory) throw IllegalArgumentException(
            "Failed requirement."
        )
        var dataInput: DataInputStream? = null
        var dataOutput: DataOutputStream? = null
        try {
            dataInput = DataInputStream(
                BufferedInputStream(
                    FileInputStream(source)
                ))
            // The buffer is sized from available() on the buffered file stream, and a single read
            // call fills it.
            val bytes = ByteArray(dataInput.available())
            dataInput.read(bytes)
            dataOutput = DataOutputStream(
                BufferedOutputStream(
                    FileOutputStream(target))
            )
            dataOutput.write(bytes)
        } catch (e: Throwable) {
            // On any failure both streams are closed before the error is rethrown, so the caller
            // sees the original exception.
            IoUtils.closeQuietly(dataInput)
            IoUtils.closeQuietly(dataOutput)
            throw e
        }
        IoUtils.closeQuietly(dataInput)
        IoUtils.closeQuietly(dataOutput)
        // Reaching here always gives true; failures come out as exceptions instead.
        return true
    }

    fun closeQuietly(closeable: Closeable?) {
        try {
            // Only IOException is swallowed, and a null argument does nothing.
            closeable?.close()
        } catch (ioe: IOException) {
            // ignore
        }
    }

    fun copyStream(input: InputStream, output: OutputStream) {
        // This copies in 4 KB chunks until read returns -1, then flushes, but it leaves both
        // streams open.
        val buffer = ByteArray(1024 * 4)
        var readCount: Int
        while ((input.read(buffer).also { readCount = it }) != -1) {
            output.write(buffer, 0, readCount)
        }
        output.flush()
    }

    /**
     * 删除目录下不在hashSet中的文件，以及空目录
     */
    fun deleteFilesExcept(file: File?, hashSet: HashSet<String>) {
        // Files are matched by absolute path. For example, if the set holds /a/keep.txt, then
        // /a/tmp.txt is deleted and /a/keep.txt stays.
        if (file == null || !file.exists()) return
        if (file.isFile) {
            if (!hashSet.contains(file.absolutePath)) {
                file.delete()
            }
            return
        }
        val files = file.listFiles()
        // A directory with children is only recursed into and is never removed here, even if every
        // child gets deleted. Only a directory that is already empty when visited is deleted, at
        // the end of the method.
        if (files != null && files.size != 0) {
            for (child in files) {
                deleteFilesExcept(child, hashSet)
            }
            return
        }
        file.delete()
    }

    fun writeBytesToFile(bytes: ByteArray?, dst: File?) {
        if (dst == null) return
        var bos: BufferedOutputStream? = null
        try {
            bos = BufferedOutputStream(FileOutputStream(dst))
            bos.write(bytes)
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is logged and rethrown; the finally block still flushes
            // and closes any stream that was opened.
            e.printStackTrace()
            throw e
        } finally {
            if (bos != null) {
                bos.flush()
                bos.close()
            }
        }
    }

    fun copyRecursively(copyFrom: File?, copyTo: File?): Boolean {
        // A missing source or any null argument is an IllegalArgumentException, not a false
        // result.
        if (null == copyFrom || null == copyTo || !copyFrom.exists()) throw IllegalArgumentException(
            "Failed requirement."
        )
        if (copyFrom.isDirectory) {
            // A plain file where the target directory should be is removed so that the directory
            // can be created in its place.
            if (copyTo.exists() && !copyTo.isDirectory) {
                deleteRecursively(copyTo)
            }
            var createDirectory = false
            if (!copyTo.exists()) {
                createDirectory = true
                copyTo.mkdirs()
            }

            val list = copyFrom.listFiles()
            var success = true
            if (null != list) {
                val count = list.size
                for (index in 0 until count) {
                    val source = list[index]
                    val destination = File(copyTo, source.name)
                    // The copy stops at the first child that fails, and later siblings are not
                    // copied.
                    if (!copyRecursively(source, destination)) {
                        success = false
                        break
                    }
                }
            }
            // Cleanup on failure removes the target only if this call created it. A target
            // directory that already existed keeps whatever was copied into it.
            if (createDirectory && !success && copyTo.exists()) {
                deleteRecursively(copyTo)
            }
            return success
        }
        // For a single file, any existing target, even a whole directory tree, is removed first.
        // Then the parent directories and an empty target file are created before the contents are
        // copied.
        deleteRecursively(copyTo)
        val d = copyTo.parentFile
        d?.mkdirs()
        copyTo.createNewFile()
        val flag = copyFileContents(copyFrom, copyTo)
        if (!flag && copyTo.exists()) {
            deleteRecursively(copyTo)
        }
        return flag
    }

    @Throws(Exception::class)
    fun zipDirectoryToJar(dir: File, outFile: File) {
        if (!dir.exists()) return
        // An existing output file is overwritten when the jar stream opens it.
        if (!outFile.exists()) {
            outFile.createNewFile()
        }
        val os = JarOutputStream(BufferedOutputStream(FileOutputStream(outFile)))
        // BEST_SPEED trades compression ratio for speed.
        os.setLevel(Deflater.BEST_SPEED)
        // Starting with an empty prefix makes each entry name relative to dir, for example
        // dir/a/b.txt becomes a/b.txt.
        addToJar(os, dir, "")
        os.close()
    }

    /**
     * 解压到指定目录
     *
     * @param zipFile 需要解压的zip文件
     * @param outDir  解压到文件路径
     * @throws Exception 错误
     */
    fun unzip(zipFile: File, outDir: File):Pair<Boolean,String> {
        // Input problems come back as a false result with a message. Failures during extraction
        // are thrown as exceptions instead.
        if (!zipFile.exists()) {
            return Pair(false,"需要解压的压缩包不存在")
        }
        if (!zipFile.isFile) {
            return Pair(false,"需要解压的压缩包不是file类型")
        }
        if (!outDir.exists() && !outDir.mkdirs()) {
            return Pair(false,"创建解压路径失败")
        }
        val zis = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
        try {
            var entry: ZipEntry?
            val buff = ByteArray(8192)
            while (zis.nextEntry.also { entry = it } != null) {
                val entryName = entry!!.name
                // Any entry whose name contains "../" stops the extraction with an exception.
                // Files already written by earlier entries stay in outDir.
                if (entryName.contains("../")) {
                    throw Exception("insecurity zipFile!")
                }
                val file = File(outDir, entryName)
                // A directory entry is itself the directory to create, while a file entry needs
                // its parent. For example, x/y/z.txt needs outDir/x/y.
                val parentFile = if (entry!!.isDirectory) file else file.parentFile
                if (!parentFile.isDirectory && !parentFile.mkdirs()) {
                    throw FileNotFoundException("Failed to ensure directory: " + parentFile.absolutePath)
                }
                if (entry!!.isDirectory) {
                    continue
                }
                // An existing file at the same path is overwritten. zis.read returns -1 at the end
                // of the current entry, not at the end of the whole archive.
                val fos = FileOutputStream(file)
                try {
                    var len: Int
                    while ((zis.read(buff).also { len = it }) != -1) {
                        fos.write(buff, 0, len)
                    }
                } finally {
                    fos.close()
                }
            }
        } finally {
            zis.close()
        }
        return Pair(true,"")
    }

    @Throws(Exception::class)
    fun addToJar(os: JarOutputStream, file: File, filePath: String?) {
        if (!file.isDirectory) {
            // filePath is the slash-separated entry name built by the caller, and the file's
            // modification time is kept in the entry.
            val entry = JarEntry(filePath)
            entry.time = file.lastModified()
            os.putNextEntry(entry)
            val fis = FileInputStream(file)
            val bis = BufferedInputStream(fis)
            val buf = ByteArray(1024)
            var len = 0
            while ((bis.read(buf).also { len = it }) > 0) {
                os.write(buf, 0, len)
            }
            os.flush()
            bis.close()
            fis.close()
            os.closeEntry()
        } else {
            val files = file.listFiles()
            if (files != null) {
                // 空目录
                if (files.size == 0) {
                    // An empty directory gets an explicit entry with a trailing slash so it
                    // survives extraction. When no filePath is given, this trailing slash also
                    // applies.
                    val entry = JarEntry("$filePath/")
                    os.putNextEntry(entry)
                }
                for (i in files.indices) {
                    var p: String? = files[i].name
                    // At the root the prefix is empty, so children are named without a leading
                    // slash.
                    if (filePath != null && filePath != "") {
                        p = "$filePath/" + files[i].name
                    }
                    addToJar(os, files[i], p)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun moveDirectory(srcDir: File, destDir: File) {
        // renameTo fails across file systems and in some other cases, so the fallback is to copy
        // the tree and then delete the source.
        if (!srcDir.renameTo(destDir)) {
            copyRecursively(srcDir, destDir)
            deleteDirectory(srcDir)
            if (srcDir.exists()) {
                throw IOException("Failed to delete original directory '$srcDir' after copy to '$destDir'")
            }
        }
    }

    @Throws(IOException::class)
    fun deleteDirectory(directory: File) {
        if (!directory.exists()) {
            return
        }
        // The contents must be removed first, because File.delete cannot remove a non-empty
        // directory.
        cleanDirectory(directory)
        if (!directory.delete()) {
            val message = "Unable to delete directory $directory."
            throw IOException(message)
        }
    }

    @Throws(IOException::class)
    fun deletePath(file: File) {
        // Directories go through deleteDirectory, so any failure deep in the tree surfaces here as
        // an IOException. A missing path is treated as already deleted.
        if (file.isDirectory) {
            deleteDirectory(file)
        } else {
            if (!file.exists()) {
                return
            }
            if (!file.delete()) {
                val message = "Unable to delete file: $file"
                throw IOException(message)
            }
        }
    }


}
