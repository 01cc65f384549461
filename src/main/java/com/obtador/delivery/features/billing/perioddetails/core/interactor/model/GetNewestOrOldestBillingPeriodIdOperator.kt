/*
 * Selects whether the newest or the oldest billing period is meant.
 */
package com.obtador.delivery.features.billing.perioddetails.core.interactor.model

enum class GetNewestOrOldestBillingPeriodIdOperator { NEWEST, OLDEST }
