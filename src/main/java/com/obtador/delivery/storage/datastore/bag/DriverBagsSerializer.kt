/*
 * Converts driver bags between the stored bytes and the protobuf message for the DataStore. A
 * parse failure surfaces as CorruptionException, the DataStore's signal for a damaged file, and an
 * empty message stands in when nothing is stored yet.
 */
package com.obtador.delivery.storage.datastore.bag

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object DriverBagsSerializer : Serializer<DriverBagsProto> {
    override fun readFrom(input: InputStream): DriverBagsProto {
        try {
            return DriverBagsProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Error deserializing proto", exception)
        }
    }

    override fun writeTo(t: DriverBagsProto, output: OutputStream) = t.writeTo(output)

    override val defaultValue: DriverBagsProto
        get() = DriverBagsProto.newBuilder().build()
}
