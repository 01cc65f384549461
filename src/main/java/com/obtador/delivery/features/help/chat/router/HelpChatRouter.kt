/*
 * Contract for opening the help chat, optionally with prefilled text.
 */
package com.obtador.delivery.features.help.chat.router

import android.content.Context

interface HelpChatRouter {

    operator fun invoke(context: Context, initialMessage: String?)

}
