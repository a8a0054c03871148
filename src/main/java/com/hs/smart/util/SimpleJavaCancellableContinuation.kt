/*
 * Bridges a Deferred to a Java callback. await starts a coroutine that waits on the Deferred and
 * then resumes the given continuation, whose context dispatches that resumption onto the main
 * thread. Success calls onComplete; any failure, cancellation included, is logged and onComplete
 * is not called.
 */
package com.hs.smart.util

import com.hs.smart.log.LogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

/**
 * Lets Java code await a Deferred: `deferred.await(new SimpleJavaCancellableContinuation<T>() {...})`.
 * The result is delivered to onComplete on the main thread; a failure is only logged.
 */
abstract class SimpleJavaCancellableContinuation<T> : Continuation<T> {

    /**
     * As the continuation's context, Dispatchers.Main decides where resumeWith runs.
     */
    override val context: CoroutineContext
        get() = Dispatchers.Main

    override fun resumeWith(result: Result<T>) {
        result.onSuccess { onComplete(it) }
            .onFailure { LogUtils.e("await failed: " + it.message) }
    }

    abstract fun onComplete(result: T)

    companion object {
        /**
         * Java's `deferred.await(continuation)` hands an answer that is already there back to its
         * caller, not to the continuation, and the Java callers drop it; started as a coroutine,
         * the wait gives the continuation the answer either way.
         */
        @JvmStatic
        fun <T> await(deferred: Deferred<T>, continuation: Continuation<in T>) {
            suspend { deferred.await() }.startCoroutine(continuation)
        }
    }
}
