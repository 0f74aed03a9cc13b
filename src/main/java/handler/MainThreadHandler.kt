package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandler {

    @Volatile private var choreographer: Choreographer? = null

    init {
        // Creates the main-thread context eagerly; any failure is ignored.
        runCatching { HandlerContext(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
    }

    /** Returns an asynchronous [Handler] for [looper], or a plain one if that is not available. */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // From API 28 the static createAsync factory exists; it is looked up reflectively rather
        // than called directly.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Older versions: the (Looper, Callback, async) constructor, if present.
        val declaredConstructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without that constructor the result is an ordinary synchronous handler.
            return Handler(looper)
        }
        // The final true makes the handler asynchronous; the null Callback leaves message handling
        // to the handler itself.
        return declaredConstructor.newInstance(looper, null, true)
    }
}
