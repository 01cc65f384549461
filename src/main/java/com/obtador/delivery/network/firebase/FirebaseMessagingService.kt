/*
 * Turns the callback-based Firebase Messaging token calls into RxJava types. Each call starts a
 * Firebase task and passes the task's completion result to a Single or Completable emitter. Any
 * failure is wrapped in a MessagingServiceException.
 */
package com.obtador.delivery.network.firebase

import com.obtador.delivery.network.messaging.MessagingService
import com.obtador.delivery.network.messaging.MessagingServiceException
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single

class FirebaseMessagingService(
    private val firebaseMessaging: FirebaseMessaging
) : MessagingService {

    override fun getMessagingToken(): Single<String> {
        // Single.create runs this body on each subscription, so every subscriber triggers its own
        // token request.
        return Single.create { emitter ->
            firebaseMessaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A task that succeeds but has a null result still ends in an error, with no
                    // message and no cause.
                    task.result?.let {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(MessagingServiceException())
                } else {
                    // For a failed task, the Firebase exception is passed as both the cause and
                    // the message, and either may be null.
                    emitter.onError(
                        MessagingServiceException(
                            cause = task.exception,
                            message = task.exception?.message
                        )
                    )
                }
            }
        }
    }

    override fun removeMessagingToken(): Completable {
        return Completable.create { emitter ->
            firebaseMessaging.deleteToken().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onComplete()
                } else {
                    emitter.onError(
                        MessagingServiceException(
                            cause = task.exception,
                            message = task.exception?.message
                        )
                    )
                }
            }
        }
    }
}
