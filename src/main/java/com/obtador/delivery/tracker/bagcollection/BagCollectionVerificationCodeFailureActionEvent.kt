/*
 * Singleton action event for a verification code failure, with no properties beyond its bags
 * collection category.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ActionEvent

object BagCollectionVerificationCodeFailureActionEvent :
    ActionEvent("random_3_letters_fail", "bags_collection")
