/*
 * Converts driver billing periods between stored bytes and the protobuf message for the DataStore.
 * Malformed bytes raise CorruptionException wrapping the parse error, and when nothing has been
 * stored yet the DataStore falls back to an empty message with no periods.
 */
package com.obtador.delivery.storage.datastore.billing

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object DriverBillingSerializer : Serializer<DriverBillingPeriodsProto> {
    override fun readFrom(input: InputStream): DriverBillingPeriodsProto {
        try {
            return DriverBillingPeriodsProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Error deserializing proto", exception)
        }
    }

    override fun writeTo(t: DriverBillingPeriodsProto, output: OutputStream) = t.writeTo(output)

    override val defaultValue: DriverBillingPeriodsProto
        get() = DriverBillingPeriodsProto.newBuilder().build()
}
