package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.obleza.db.bean.GenresBean
import com.sollano.main.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command's host part (see the README): starts the replacement server, launches the app from
 * SplashActivity (or a route given with -Droute and -Dextras), follows the screens it opens, goes through
 * MainActivity's bottom tabs and prints each screen's visible views, with a PNG of each in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class AppStart {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val route = System.getProperty("route").orEmpty()
        var next: Intent? = if (route.isEmpty()) Intent(app, SplashActivity::class.java) else {
            val postcard = ARouter.getInstance().build(route)
            System.getProperty("extras").orEmpty().split(',').filter { it.contains('=') }.forEach {
                val (key, value) = it.split('=', limit = 2)
                val name = key.substringBefore(':')
                when (key.substringAfter(':', "string")) {
                    "long" -> postcard.withLong(name, value.toLong())
                    "int" -> postcard.withInt(name, value.toInt())
                    "boolean" -> postcard.withBoolean(name, value.toBoolean())
                    "genre" -> postcard.withSerializable(name, GenresBean().also { g -> g.genre_id = value.substringBefore('/').toInt(); g.name = value.substringAfter('/') })
                    else -> postcard.withString(name, value)
                }
            }
            postcard.navigation(app)
            shadowOf(app).nextStartedActivity
        }
        var activity: Activity? = null
        val seen = mutableListOf<String>()
        while (next?.component != null && seen.size < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            seen += type.simpleName
            settle(Integer.getInteger("seconds", 8))
            show(activity, type.simpleName)
            next = shadowOf(app).nextStartedActivity
        }
        val pager = activity?.window?.decorView?.let { find(it) { v -> v is ViewPager && v.adapter?.count == 4 } } as ViewPager?
        if (pager != null) for (tab in 1 until 4) {
            pager.currentItem = tab
            settle(Integer.getInteger("seconds", 8))
            show(activity!!, "${activity.javaClass.simpleName}-tab$tab")
        }
        println("Screens opened: $seen")
    }

    /** Lets the main looper and the app's background work run for the given seconds. */
    private fun settle(seconds: Int) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("===== $name =====")
        dump(root, 0)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Glide's cross-fade starts at an image's first draw: draw, let it run out, and draw again.
        root.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: ${file.path}")
    }

    private fun dump(view: View, depth: Int) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        val id = if (view.id > 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
