package com.hs.smart.util

import com.hs.smart.log.LogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Lets Java code await a Deferred: `deferred.await(new SimpleJavaCancellableContinuation<T>() {...})`.
 * The result is delivered to onComplete on the main thread; a failure is only logged.
 */
abstract class SimpleJavaCancellableContinuation<T> : Continuation<T> {

    override val context: CoroutineContext
        get() = Dispatchers.Main

    override fun resumeWith(result: Result<T>) {
        result.onSuccess { onComplete(it) }
            .onFailure { LogUtils.e("await failed: " + it.message) }
    }

    abstract fun onComplete(result: T)
}
