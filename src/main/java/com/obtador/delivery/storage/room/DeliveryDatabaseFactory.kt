/*
 * Builds DeliveryDatabase under a fixed file name with no extra builder options, and each create
 * call builds a new instance.
 */
package com.obtador.delivery.storage.room

import android.content.Context
import androidx.room.Room

class DeliveryDatabaseFactory constructor(private val context: Context) {

    fun create(): DeliveryDatabase =
        Room.databaseBuilder(context, DeliveryDatabase::class.java, DATABASE_NAME)
            .build()

    companion object {
        private const val DATABASE_NAME = "delivery_database"
    }
}
