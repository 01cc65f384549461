// Stand-in for androidx.datastore:datastore-core (pre-1.0.0 alpha API: non-suspend Serializer),
// which is not served here. Only the members the app calls.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** A stored value: [data] emits the current value and then every committed update. */
interface DataStore<T> {
    val data: Flow<T>

    /** Applies [transform] to the current value atomically, stores the result and returns it. */
    suspend fun updateData(transform: suspend (t: T) -> T): T
}

/** Turns the stored value into bytes and back; [defaultValue] is read while no file exists. */
interface Serializer<T> {
    val defaultValue: T

    fun readFrom(input: InputStream): T

    fun writeTo(t: T, output: OutputStream)
}

/** Thrown by a [Serializer] when the stored bytes can't be read. */
class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
