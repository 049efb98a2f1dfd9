/*
 * Tests RelationsView, the relation graph of the network tab, both inside MainActivity against the
 * service and on its own with a model parsed from JSON. The tap helpers send raw down and up
 * events at a point or at a named node and then idle the main looper, so the view's tap handling
 * and anything it posts finish before the assertions. The standalone tests lay the view out at 400
 * by 600, set a model and check the nodes and edges, the settled layout, the drawn colours and
 * which taps reach the single-tap and double-tap callbacks.
 */
package cn.miveto.android.miveto

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import cn.miveto.android.miveto.activity.BasicInformationActivity
import cn.miveto.android.miveto.activity.MainActivity
import cn.miveto.android.miveto.relationships.Gender
import cn.miveto.android.miveto.relationships.PersonNode
import cn.miveto.android.miveto.relationships.RelationsModel
import cn.miveto.android.miveto.relationships.RelationsView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.hypot

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels for png to read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RelationsTest : AppTest() {

    private fun tap(view: RelationsView, x: Float, y: Float, twice: Boolean = false) {
        val t = SystemClock.uptimeMillis()
        // For a double tap the second down follows the first by 100 ms, each up 50 ms after its
        // down, close enough that the tests expect one double tap.
        val times = if (twice) listOf(t, t + 100) else listOf(t)
        for (down in times) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        // Idling 500 ms runs any work the view posts with a delay before the caller checks the
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun tap(view: RelationsView, name: String, twice: Boolean = false) {
        // first fails the test if no node has that name; the tap lands on the node's centre.
        val node = view.nodes.first { it.name == name }
        tap(view, node.x, node.y, twice)
    }

    /**
     * Null until a graph with a main node is set.
     */
    private fun main(view: RelationsView) = view.nodes.firstOrNull { it.isMainNode }?.name

    @Test
    fun networkTabShowsLiBaiSearchesAndFollowsTaps() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewBinding!!.rbNetwork.performClick()
        // Polls until the view exists and its main node is the default person.
        waitUntil("李白's graph") { activity.findViewById<RelationsView>(R.id.relationGraphView)?.let(::main) == "李白" }
        val view = activity.findViewById<RelationsView>(R.id.relationGraphView)
        // The default graph has seven nodes, the main person and six relations.
        assertEquals(7, view.nodes.size)

        tap(view, "杜甫")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BasicInformationActivity::class.java.name, started.component!!.className)
        // A single tap opens the person's profile, passing the node's id and name as extras.
        assertEquals("2005", started.getStringExtra("personId"))
        assertEquals("杜甫", started.getStringExtra("personName"))

        tap(view, "杜甫", twice = true)
        // A double tap instead rebuilds the graph around that node and starts no activity.
        waitUntil("杜甫's graph") { main(view) == "杜甫" }
        assertNull(shadowOf(activity).nextStartedActivity)

        val page = view.parent as View
        val search = page.findViewById<EditText>(R.id.et_home_search)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // An empty search only shows a toast.
        assertEquals("请输入人物姓名", ShadowToast.getTextOfLatestToast())
        search.setText("无名氏")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("not found") { ShadowToast.getTextOfLatestToast() == "未找到人物：无名氏" }
        // A name the service does not find leaves the current graph in place.
        assertEquals("杜甫", main(view))
        search.setText("许夫人")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The main node's name need not equal the search text; the graph shown is the one the
        // service returns for it.
        waitUntil("许氏's graph") { main(view) == "许氏" }
        // The close button brings back the default graph.
        page.findViewById<View>(R.id.iv_close).performClick()
        waitUntil("李白 back") { main(view) == "李白" }
    }

    /**
     * Draws the whole view into an ARGB_8888 bitmap of its own size for pixel checks.
     */
    private fun png(view: RelationsView) =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    private fun model(): RelationsModel = Gson().fromJson(
        """{"personId":"1","name":"甲","relations":[
        {"personId":"2","name":"乙","gender":"女","relationType":"妻子"},
        {"personId":"3","name":"丙","gender":"男","relationType":"好友"},
        {"personId":"4","name":"丁丁丁丁丁","gender":"女","relationType":"女儿"}]}""",
        RelationsModel::class.java
    )

    @Test
    fun viewBuildsSettledLabelledGraphFromModel() {
        val view = RelationsView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 400, 600)
        // The view is laid out before the model is set, so the layout has a 400 by 600 area to
        // settle in.
        view.setRelations(model())

        assertEquals(listOf("甲", "乙", "丙", "丁丁丁丁丁"), view.nodes.map { it.name })
        assertEquals(listOf(true, false, false, false), view.nodes.map { it.isMainNode })
        assertEquals(listOf(Gender.FEMALE, Gender.MALE, Gender.FEMALE), view.nodes.drop(1).map { it.gender })
        assertEquals(listOf("妻子", "好友", "女儿"), view.edges.map { it.type })
        assertEquals(listOf(0, 0, 0), view.edges.map { it.sourceId })
        // Node 0 is the main person and the others follow the relation order; each edge runs from
        // node id 0 to one relation's node id.
        assertEquals(view.nodes.drop(1).map { it.id }, view.edges.map { it.targetId })

        // settled: main in the middle, the others apart, inside the view and at rest
        val centre = view.nodes[0]
        // The centre of a 400 by 600 view is (200, 300).
        assertEquals(200f, centre.x, 0.1f)
        assertEquals(300f, centre.y, 0.1f)
        for (n in view.nodes) {
            assertTrue(n.x in 0f..400f && n.y in 0f..600f)
            // Speeds below 0.1 show the layout has already settled when setRelations returns, as
            // no looper time passes in between.
            assertTrue(hypot(n.vx, n.vy) < 0.1f)
            // Every pair of nodes is more than 60 px apart.
            for (m in view.nodes) if (m !== n) assertTrue(hypot(n.x - m.x, n.y - m.y) > 60)
        }

        // main node and the two genders are drawn in three colours
        val bitmap = png(view)
        // Samples the pixel 26 px left of the centre of the main node, the wife and the friend.
        val colours = view.nodes.take(3).map { bitmap.getPixel(it.x.toInt() - 26, it.y.toInt()) }
        // Main, female and male give three colours; the daughter matches the wife since both are
        // female, and the corner pixel at (5, 5) differs from the main colour.
        assertEquals(3, colours.toSet().size)
        assertEquals(colours[1], bitmap.getPixel(view.nodes[3].x.toInt() - 26, view.nodes[3].y.toInt()))
        assertNotEquals(bitmap.getPixel(5, 5), colours[0])

        // a newer model replaces the graph
        view.setRelations(Gson().fromJson("""{"personId":"9","name":"戊","relations":[]}""", RelationsModel::class.java))
        // An empty relations list leaves only the main node and no edges.
        assertEquals(listOf("戊"), view.nodes.map { it.name })
        assertTrue(view.edges.isEmpty())
    }

    @Test
    fun tapsHitNodesAndTellSingleFromDouble() {
        val view = RelationsView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 400, 600)
        view.setRelations(model())
        val singles = mutableListOf<PersonNode>()
        val doubles = mutableListOf<PersonNode>()
        view.setOnNodeSingleTap { singles.add(it) }
        view.setOnNodeDoubleTap { doubles.add(it) }

        val wife = view.nodes[1]
        // A point 20 px right of and 15 px above the wife's centre, hypot(20, 15) = 25 px away,
        // still hits her.
        tap(view, wife.x + 20, wife.y - 15)
        assertEquals(listOf(wife), singles)
        assertTrue(doubles.isEmpty())

        tap(view, "甲", twice = true)
        // A double tap on the main node reports one double tap and adds no single tap.
        assertEquals(listOf(view.nodes[0]), doubles)
        assertEquals(1, singles.size)

        // empty space and a point just outside a node hit nothing
        tap(view, 5f, 595f)
        tap(view, wife.x + 60, wife.y)
        tap(view, 5f, 595f, twice = true)
        assertEquals(1, singles.size)
        assertEquals(1, doubles.size)
    }
}
