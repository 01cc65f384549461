/*
 * Opens the help chat through the Smooch ConversationActivity builder, passing the initial message
 * as the starting text.
 */
package com.obtador.delivery.features.help.chat.router

import android.content.Context
import io.smooch.ui.ConversationActivity

class HelpChatRouterImpl : HelpChatRouter {

    override fun invoke(context: Context, initialMessage: String?) {
        ConversationActivity.builder()
            .withStartingText(initialMessage)
            .show(context)
    }

}
