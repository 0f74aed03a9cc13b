/*
 * Dispatches coroutine blocks by posting them to the handler's queue, so every block runs on a
 * later turn of the handler's looper thread, even when dispatch is called from that thread.
 */
package handler

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** A coroutine dispatcher that runs each block on [handler]'s thread. */
class HandlerContext(val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
