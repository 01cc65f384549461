// Stand-in for androidx.datastore (pre-1.0.0 alpha `Context.createDataStore`), which is not served
// here: a small store kept in one file under filesDir/datastore/, thread-safe, built on coroutines.
package androidx.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/** Opens the store kept in filesDir/datastore/[fileName]; create one per file and share it. */
fun <T> Context.createDataStore(fileName: String, serializer: Serializer<T>): DataStore<T> =
    FileDataStore(File(applicationContext.filesDir, "datastore/$fileName"), serializer)

private class FileDataStore<T>(private val file: File, private val serializer: Serializer<T>) : DataStore<T> {
    private val mutex = Mutex()

    /** Holds [UNREAD] until the file has been read once, then the current value. */
    private val current = MutableStateFlow<Any?>(UNREAD)

    override val data: Flow<T> = flow {
        if (current.value === UNREAD) mutex.withLock { readIfUnread() }
        @Suppress("UNCHECKED_CAST")
        emitAll(current.filter { it !== UNREAD }.map { it as T })
    }

    override suspend fun updateData(transform: suspend (t: T) -> T): T = mutex.withLock {
        val old = readIfUnread()
        val new = transform(old)
        if (new != old) write(new)
        current.value = new
        new
    }

    @Suppress("UNCHECKED_CAST")
    private fun readIfUnread(): T {
        if (current.value === UNREAD) {
            current.value = if (file.exists()) FileInputStream(file).use(serializer::readFrom) else serializer.defaultValue
        }
        return current.value as T
    }

    /** Writes a temporary file and renames it over the old one, so a failed write keeps the old value. */
    private fun write(value: T) {
        file.parentFile?.mkdirs()
        val scratch = File(file.path + ".tmp")
        FileOutputStream(scratch).use { out ->
            serializer.writeTo(value, out)
            out.fd.sync()
        }
        if (!scratch.renameTo(file)) throw IOException("Unable to rename $scratch to $file")
    }

    private object UNREAD
}
