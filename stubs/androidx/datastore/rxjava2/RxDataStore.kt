// Stand-in for androidx.datastore:datastore-rxjava2 (pre-1.0.0 alpha extension functions), which is
// not served here: hands on to the coroutine store through kotlinx-coroutines-rx2.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/** The current value, then every update. */
fun <T : Any> DataStore<T>.data(): Flowable<T> = data.asFlowable()

/** Stores the value [transform] makes from the current one; emits the stored value. */
fun <T : Any> DataStore<T>.updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
    rxSingle(Dispatchers.Unconfined) { updateData { transform.apply(it).await() } }
