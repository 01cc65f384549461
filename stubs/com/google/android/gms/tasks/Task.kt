// Stand-in for com.google.android.gms:play-services-tasks (Task and its listeners), used by the
// other Play services / Firebase stand-ins: their work is done when the call returns, so a Task is
// born complete and each listener is called as it is added.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

class Task<T> private constructor(private val value: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    /** The value of a successful task; a failed one throws its exception wrapped. */
    val result: T?
        get() = if (exception == null) value else throw RuntimeException(exception)

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { listener.onComplete(this) }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        apply { if (exception == null) listener.onSuccess(value as T) }

    internal companion object {
        fun <T> forResult(value: T): Task<T> = Task(value, null)
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
