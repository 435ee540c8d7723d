/*
 * Creates zip archives from a file or directory tree and extracts archives into a folder. zip
 * stores a single file as one entry named by its last path segment, or hands a directory to
 * addFolderToZip, which recurses and names each entry by the file path minus the parent
 * directory's prefix. unzip walks the entries in order and skips any whose resolved path leaves
 * the destination. It creates directories for directory entries and passes file entries to
 * extractFile, which copies the current entry's bytes. Errors during reading or writing are
 * reported as false rather than thrown.
 */
package com.belrarix.mrep.util

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

object ZipUtils {

    /**
     * Returns the text after the last slash, e.g. "/data/logs/a.txt" gives "a.txt"; a path ending
     * in "/" gives an empty string.
     */
    private fun getFileName(name: String): String {
        val split = name.split("/".toRegex()).toTypedArray()
        return if (split.isEmpty()) "" else split[split.size - 1]
    }

    /**
     * Entry names drop the first basePathLength characters of the path. For the source
     * /data/x/logs, zip passes the length of /data/x (7), so /data/x/logs/a.txt becomes
     * /logs/a.txt. Only files get entries, so empty directories are not stored; modification times
     * are kept.
     */
    private fun addFolderToZip(zos: ZipOutputStream, folder: File, basePathLength: Int) {
        val f = folder.listFiles()
        if (f != null) {
            for (file in f) {
                if (!file.isDirectory) {
                    val data = ByteArray(2048)
                    val unmodifiedFilePath = file.path
                    val relativePath = unmodifiedFilePath
                        .substring(basePathLength)
                    val fi = FileInputStream(unmodifiedFilePath)
                    val origin = BufferedInputStream(fi, 2048)
                    val entry = ZipEntry(relativePath)
                    entry.time = file.lastModified()
                    zos.putNextEntry(entry)
                    while (true) {
                        val read = origin.read(data, 0, 2048)
                        if (read == -1) {
                            break
                        }
                        zos.write(data, 0, read)
                    }
                    origin.close()
                } else {
                    addFolderToZip(zos, file, basePathLength)
                }
            }
        }
    }

    /**
     * Copies until read returns -1 at the end of the current entry, creating missing parent
     * folders first. zipIn stays open, and the caller moves to the next entry.
     */
    fun extractFile(zipIn: ZipInputStream, filePath: String) {
        val bytesIn = ByteArray(4096)
        var read = 0
        val file = File(filePath)

        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        val bos = BufferedOutputStream(FileOutputStream(filePath))

        while (zipIn.read(bytesIn).also { read = it } != -1) {
            bos.write(bytesIn, 0, read)
        }
        bos.close()
    }

    /**
     * A null destination throws before the try. Any later exception returns false and leaves
     * already extracted files in place. mkdir creates only the last folder level.
     */
    fun unzip(zipFile: File?, destination: File?): Boolean {
        if (!destination!!.exists()) {
            destination.mkdir()
        }

        try {
            val zipIn = ZipInputStream(FileInputStream(zipFile))
            var entry = zipIn.nextEntry

            while (entry != null) {
                val filePath = destination.absolutePath + File.separator + entry.name
                // Skip entries whose names would place them outside the destination folder
                if (!File(filePath).canonicalPath.startsWith(destination.canonicalPath + File.separator)) {
                    // With destination /d, the entry ../x resolves to /x and is skipped; the added
                    // separator also stops /d2/x from passing as a prefix match.
                    zipIn.closeEntry()
                    entry = zipIn.nextEntry
                    continue
                }
                if (!entry.isDirectory) {
                    extractFile(zipIn, filePath)
                } else {
                    val dir = File(filePath)
                    dir.mkdirs()
                }
                zipIn.closeEntry()
                entry = zipIn.nextEntry
            }
            zipIn.close()
        } catch (ex: Exception) {
            return false
        }
        return true
    }

    /**
     * Closing zos finishes the archive and also closes fos. On an exception, the stack trace is
     * printed, false is returned, and a partial file may remain at toLocation.
     */
    fun zip(sourcePath: String, toLocation: String): Boolean {
        val sourceFile = File(sourcePath)
        try {
            val fos = FileOutputStream(toLocation)
            val zos = ZipOutputStream(BufferedOutputStream(fos))
            if (!sourceFile.isDirectory) {
                val data = ByteArray(2048)
                val fi = FileInputStream(sourcePath)
                val origin = BufferedInputStream(fi, 2048)
                val entry = ZipEntry(getFileName(sourcePath))
                entry.time = sourceFile.lastModified()
                zos.putNextEntry(entry)
                while (true) {
                    val read = origin.read(data, 0, 2048)
                    if (read == -1) {
                        break
                    }
                    zos.write(data, 0, read)
                }
                origin.close()
            } else {
                // Cutting only the parent path keeps the source folder's own name at the start of
                // every entry.
                val dirPath = sourceFile.parent
                addFolderToZip(zos, sourceFile, dirPath.length)
            }
            zos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
