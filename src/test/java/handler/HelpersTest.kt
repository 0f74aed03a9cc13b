/*
 * Robolectric tests of three helpers: the handler from MainThreadHandler.createAsyncHandler
 * together with the HandlerContext dispatcher, CombinedContext's lookup, removal and equality
 * rules, and the camera bodies bindCameraBlock and startCameraBlock. Work posted to the main
 * looper runs only when the test idles the looper's shadow, so every posting step is followed by
 * idle() before its check. The camera test sets have_protocol_accepted before building the
 * activity and then reads the lens of the camera the last bind kept.
 */
package handler

import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.evrinix.watermarkcamera.MainActivity
import coroutines.CombinedContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tasks.bindCameraBlock
import tasks.startCameraBlock
import ui.AppPreferences
import kotlin.coroutines.EmptyCoroutineContext

/** The handler, CombinedContext and the camera coroutine bodies. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun asyncHandlerAndItsDispatcher() {
        // Messages sent through this handler are marked asynchronous, so sync barriers do not hold
        // them back.
        val handler = MainThreadHandler.createAsyncHandler(Looper.getMainLooper())
        val message = Message.obtain(handler, Runnable {})
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)

        var ranOn: Thread? = null
        // The launched body is dispatched through the handler, so ranOn stays null until the
        // looper idles and then records the main thread.
        CoroutineScope(HandlerContext(handler)).launch { ranOn = Thread.currentThread() }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
    }

    @Test
    fun combinedContextRules() {
        val a = CoroutineName("a")
        val job = Job()
        // Either element can be looked up by its key. toString and fold list the second
        // constructor argument first, giving CoroutineName(a) and then the job.
        val context = CombinedContext(job, a)
        assertSame(a, context[CoroutineName])
        assertSame(job, context[Job])
        assertEquals("[CoroutineName(a), $job]", context.toString())
        assertEquals(listOf<Any>(a, job), context.fold(listOf<Any>()) { list, e -> list + e })

        // Removing an absent key returns the same instance. Removing one of two elements returns
        // the other element itself, not a one-element CombinedContext. With three elements,
        // removing the middle key leaves a CombinedContext of the other two.
        assertSame(context, context.minusKey(kotlinx.coroutines.CoroutineExceptionHandler))
        assertSame(a, context.minusKey(Job))
        assertSame(job, context.minusKey(CoroutineName))
        val three = CombinedContext(kotlinx.coroutines.Dispatchers.IO, context)
        assertEquals(CombinedContext(kotlinx.coroutines.Dispatchers.IO, job), three.minusKey(CoroutineName))

        // Equality and hashCode ignore element order, while a different name breaks equality.
        val swapped = CombinedContext(a, job)
        assertEquals(context, swapped)
        assertEquals(context.hashCode(), swapped.hashCode())
        assertNotEquals(context, CombinedContext(job, CoroutineName("b")))
        assertEquals(EmptyCoroutineContext, EmptyCoroutineContext.minusKey(Job))
    }

    @Test
    fun cameraBlocksBindTheCamera() {
        AppPreferences.preferences.edit().putBoolean("have_protocol_accepted", true).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first bind gives lens 1. After lensFacing is set to 0, startCameraBlock rebinds, and
        // cameraInfo reports lens 0.
        activity.lifecycleScope.launch(block = bindCameraBlock(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.cameraProvider.camera.cameraInfo.lensFacing)
        activity.lensFacing = 0
        activity.lifecycleScope.launch(block = startCameraBlock(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.cameraInfo.lensFacing)
    }
}
