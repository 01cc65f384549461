// Stand-in for the Smooch chat SDK core (io.smooch:core), not served here: initialisation, the
// local user and push hand-over, with no chat backend.
package io.smooch.core

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import io.smooch.ui.ConversationActivity

enum class InitializationStatus { SUCCESS, INVALID_ID }

class Settings(val integrationId: String)

fun interface SmoochCallback<T> {
    fun run(response: Response<T>)

    class Response<T>(val data: T?, val error: String?)
}

object Smooch {
    @Volatile
    internal var settings: Settings? = null

    @Volatile
    internal var fcmToken: String? = null

    /** Answers at once: SUCCESS for an integration id (no blanks), INVALID_ID otherwise. */
    @JvmStatic
    fun init(application: Application, settings: Settings, callback: SmoochCallback<InitializationStatus>?) {
        val valid = settings.integrationId.let { it.isNotEmpty() && it.none(Char::isWhitespace) }
        if (valid) this.settings = settings
        callback?.run(
            if (valid) SmoochCallback.Response(InitializationStatus.SUCCESS, null)
            else SmoochCallback.Response(InitializationStatus.INVALID_ID, "Invalid integration id: '${settings.integrationId}'")
        )
    }

    @JvmStatic
    fun setFirebaseCloudMessagingToken(token: String) {
        fcmToken = token
    }
}

/** The user of this device, as the chat sees them. */
class User private constructor() {
    @Volatile
    var lastName: String? = null

    companion object {
        private val current = User()

        @JvmStatic
        fun getCurrentUser() = current
    }
}

object FcmService {
    private const val CHANNEL_ID = "io.smooch.conversation"
    private const val NOTIFICATION_ID = 0x5300C4

    /**
     * Shows a chat push as a notification that opens the conversation. Chat pushes carry
     * smoochNotification=true, the sender in "name" and the message in "text"; other data is ignored.
     */
    @JvmStatic
    fun triggerSmoochNotification(data: Map<String, String>, context: Context) {
        if (data["smoochNotification"] != "true" || Smooch.settings == null) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Conversation", NotificationManager.IMPORTANCE_HIGH))
        }
        val open = PendingIntent.getActivity(context, 0, ConversationActivity.intent(context, null),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(data["name"] ?: "New message")
            .setContentText(data["text"])
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
    }
}
