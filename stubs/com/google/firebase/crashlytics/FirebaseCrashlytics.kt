// Stand-in for com.google.firebase:firebase-crashlytics, which can't start without Firebase / Play
// services: keeps the values in memory so a run can read them back (userId).
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    @Volatile
    private var currentUserId = ""

    /** The id set last, the one reports would carry ("" when none). */
    val userId: String get() = currentUserId

    fun setUserId(identifier: String) {
        currentUserId = identifier
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
