/*
 * Robolectric tests that boot the app through its launcher intent and then act as the Dart side,
 * calling channels through the stub messenger. They check the shadowed notification manager, the
 * FCM service's routing, the low-storage check and the coroutine helpers' dispatchers. start must
 * run before activity is read.
 */
package com.prirelia.live

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import co.belrabex.encoder.utils.extensions.*
import com.google.firebase.messaging.RemoteMessage
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import kotlin.coroutines.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private lateinit var activity: MainActivity

    /** Starts the app as Android does (MainApp, then the launcher activity); returns the Dart side. */
    private fun start(): BinaryMessenger {
        assertTrue(app is MainApp)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // setup() runs create through resume, so configureFlutterEngine has registered its
        // channels before the messenger is returned.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return activity.flutterEngine.dartExecutor.binaryMessenger
    }

    @Test
    fun flavorAnswersLiveAndExitAppFinishes() {
        val dart = start()
        assertEquals("live", dart.invokeMethod("flavor", "getFlavor"))
        dart.invokeMethod("flavor", "EXITAPP")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notifyReplacesNotificationOne() {
        val dart = start()
        // A null result, rather than the stub messenger's Unit, shows that the handler answered
        // with success(null).
        assertNull(dart.invokeMethod("notification", "notify", mapOf("title" to "A", "subtitle" to "a")))
        dart.invokeMethod("notification", "notify", mapOf("title" to "B", "subtitle" to "b"))
        // Both calls post under id 1, so the second replaces the first and only the B notification
        // remains.
        assertEquals(1, notifications.size())
        val shown = notifications.getNotification(1)
        assertEquals("B", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("b", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(R.drawable.tradefair_launcher, shown.smallIcon.resId)
    }

    @Test
    fun onlyFreshchatMessagesReachFreshchat() {
        val service = Robolectric.buildService(FcmMessageService::class.java).create().get()
        // This push has no source entry, so nothing may be posted.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("body", "other").build())
        assertEquals(0, notifications.size())
        // The stub Freshchat recognises the push by source "freshchat" and shows its body as the
        // notification text.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("source", "freshchat").addData("body", "Hi").build())
        assertEquals("Hi", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun lowStorageIsUnderTwoMiB() {
        val dir = app.getExternalFilesDir(null)
        // ShadowStatFs counts 4096-byte blocks. 511 available blocks is 2,093,056 bytes, just
        // under 2 MiB (2,097,152), so storage is low. 512 blocks is exactly 2 MiB, which is not
        // low.
        ShadowStatFs.registerStats(dir, 1024, 511, 511)
        assertTrue(app.isLowStorage())
        ShadowStatFs.registerStats(dir, 1024, 512, 512)
        assertFalse(app.isLowStorage())
    }

    @Test
    fun eachCoroutineHelperRunsOnItsDispatcher() = runBlocking {
        // Each block reports the interceptor it ran under, which must be the dispatcher the helper
        // names.
        assertEquals(Dispatchers.Default, onDefault { coroutineContext[ContinuationInterceptor] })
        assertEquals(Dispatchers.IO, onIO { coroutineContext[ContinuationInterceptor] })
        var looper: Looper? = null
        CoroutineScope(Dispatchers.Unconfined).launch { looper = onUI { Looper.myLooper() } }
        // Robolectric's main looper runs queued work only when idled, so looper is assigned only
        // after this call.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper(), looper)
    }
}
