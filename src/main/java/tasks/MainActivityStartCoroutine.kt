package tasks

import com.evrinix.watermarkcamera.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [MainActivity.bindCamera] for [activity]. */
fun startCameraBlock(activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    activity.bindCamera()
}
