package ru.aldera.hivetaxidriverapp.ribs

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The home screen of a driver of the stand-in server, signed in and online, for the tests of the
 * screens it opens.
 */
abstract class SignedInDriverTest {
    protected lateinit var server: StandInServer
    protected lateinit var activity: MainActivity

    // The stand-in server's driver that signs in: driver-1 unless a test picks another.
    protected open val driver = 1

    protected val top get() = Navigation.updateStack.last().javaClass.simpleName

    protected fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    // A tap's debounce is lifted behind the next frame, so each tap lets one pass.
    protected fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    // A dispatcher's action on the stand-in server.
    protected fun admin(path: String, body: String) {
        val connection = URL("https://central.dispatch-service.example:8283$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    protected fun click(id: Int) = click(activity.findViewById<View>(id))

    protected fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    // Frames are not drawn, so a list is laid out by hand before its rows are looked at.
    protected fun list(id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
    }

    @Before
    open fun signIn() {
        server = StandInServer.start()
        App.instance.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
            .putString("identity", "driver-$driver")
            .putString("secret", java.util.Base64.getEncoder().encodeToString("stand-in secret of driver $driver".toByteArray())).commit()
        // The session is ready once the dispatch's websocket has signed it in.
        var ready = false
        val session = object {
            @Subscribe fun on(event: BusConnectionStateChanged) { ready = event.isConnecting }
        }
        App.instance.appComponent.bus().register(session)
        val start = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        waitUntil { shadowOf(start).peekNextStartedActivity() != null }
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        waitUntil { ready }
        App.instance.appComponent.bus().unregister(session)
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        App.instance.stopSession()
        ProcessCameraProvider.getInstance(App.instance).get().shutdownAsync().get()
        server.close()
        Navigation.updateStack.clear()
        App.recreated = false
    }
}
