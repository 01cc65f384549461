/*
 * Unchecked exception with no message or cause; only its type carries meaning.
 */
package com.obtador.delivery.storage.billing

class GetPeriodNotFoundException : RuntimeException()
