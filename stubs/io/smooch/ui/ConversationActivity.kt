// Stand-in for the Smooch chat SDK UI (io.smooch:ui ConversationActivity), not served here: a plain
// screen built in code with the conversation so far and a message box holding the starting text;
// sent messages stay on the device (no chat backend). Declared in the app's manifest.
package io.smooch.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class ConversationActivity : Activity() {

    class Builder internal constructor() {
        private var startingText: String? = null

        fun withStartingText(text: String?) = apply { startingText = text }

        fun show(context: Context) = context.startActivity(intent(context, startingText))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val conversation = TextView(this)
        val message = EditText(this).apply {
            id = android.R.id.edit
            if (savedInstanceState == null) setText(intent.getStringExtra(EXTRA_STARTING_TEXT))
        }
        val send = Button(this).apply {
            text = "Send"
            setOnClickListener {
                if (message.text.isNotBlank()) {
                    conversation.append((if (conversation.text.isEmpty()) "" else "\n") + message.text)
                    message.text.clear()
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(conversation, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(message)
            addView(send)
        })
    }

    companion object {
        const val EXTRA_STARTING_TEXT = "io.smooch.ui.STARTING_TEXT"

        @JvmStatic
        fun builder() = Builder()

        internal fun intent(context: Context, startingText: String?) =
            Intent(context, ConversationActivity::class.java).putExtra(EXTRA_STARTING_TEXT, startingText)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }
}
