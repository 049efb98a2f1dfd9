package cn.miveto.android.miveto

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.miveto.android.miveto.activity.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Helpers for the screens of the my page: opening screens, reading rows. */
abstract class LoggedInTest : AppTest() {

    /** Starts MainActivity, opens the my tab once its figures came, taps the entry and starts the screen it opens. */
    fun <T : Activity> open(entry: Int, screen: Class<T>): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewBinding!!.rbMy.performClick()
        waitUntil("my points") { main.findViewById<TextView>(R.id.balance)?.text?.contains(".") == true }
        main.findViewById<View>(entry).performClick()
        return next(main, screen)
    }

    /** The controllers of the screens next started, to pause and resume them as the system would. */
    val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Starts the screen that from started. */
    fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** The texts of each row of the list. */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { texts(row(list, it)) }

    /** The row at position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Drags the refresh layout by dy (down refreshes, up loads more) and lets it settle. */
    fun pull(layout: View, dy: Float) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val t = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        val y = layout.height / 2f
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Loads more, then refreshes where the list does, each first with the stand-in down: a failed
     * load must end its indicator and be asked for again, not skipped. The list shows one full page.
     */
    fun failAndRetry(layout: View, list: RecyclerView, refreshes: Boolean) {
        val count = list.adapter!!.itemCount
        row(list, count - 1)
        whileDown { pull(layout, -600f) }
        pull(layout, -600f)
        waitUntil("the next page") { list.adapter!!.itemCount > count }
        if (refreshes) {
            row(list, 0)
            whileDown { pull(layout, 600f) }
            pull(layout, 600f)
            waitUntil("the refresh") { list.adapter!!.itemCount == count }
        }
    }

    /** Starts the screen, waits for the first page of its list listId, then fails and retries as above. */
    fun failAndRetry(screen: Class<out Activity>, listId: Int, refreshes: Boolean) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val list = activity.findViewById<RecyclerView>(listId)
        waitUntil("${screen.simpleName}'s first page") { list.adapter!!.itemCount == 20 }
        failAndRetry(activity.findViewById(R.id.smart_refresh), list, refreshes)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
