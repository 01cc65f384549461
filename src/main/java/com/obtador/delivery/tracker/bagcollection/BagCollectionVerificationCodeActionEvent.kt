/*
 * Singleton action event for the verification code button, with no properties beyond its bags
 * collection category.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ActionEvent

object BagCollectionVerificationCodeActionEvent :
    ActionEvent("random_3_letters_button", "bags_collection")
