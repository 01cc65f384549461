/*
 * Converts DriverProto to and from protobuf bytes for DataStore, reporting unparseable input as
 * corruption and supplying an empty proto as the default.
 */
package com.obtador.delivery.storage.datastore.driver

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

@Suppress("BlockingMethodInNonBlockingContext")
object DriverSerializer : Serializer<DriverProto> {

    override fun readFrom(input: InputStream): DriverProto {
        try {
            return DriverProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // CorruptionException is the type DataStore recognises as a corrupt file, so a parse
            // error is rewrapped instead of passing through as a raw protobuf exception.
            throw CorruptionException("Error deserializing proto", exception)
        }
    }

    override fun writeTo(t: DriverProto, output: OutputStream) = t.writeTo(output)

    override val defaultValue: DriverProto
        get() = DriverProto.newBuilder().build()
}
