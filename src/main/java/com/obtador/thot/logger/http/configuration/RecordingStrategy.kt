/*
 * Selects Serial recording or Batch recording, the latter carrying an integer size.
 */
package com.obtador.thot.logger.http.configuration

sealed class RecordingStrategy {
    object Serial : RecordingStrategy()
    data class Batch(val size: Int) : RecordingStrategy()
}
