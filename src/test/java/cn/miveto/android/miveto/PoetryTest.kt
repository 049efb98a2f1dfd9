/*
 * Drives the poetry tab of MainActivity under Robolectric against a local poetry service, checking
 * the swipeable card stack, the detail screen, the token kept in shared preferences, the refresh
 * button after failed requests and recovery after the fragment's view is rebuilt. The expected
 * poems are read from the JSON data the service hands out, so the list of titles gives the
 * service's order and lets each test predict the next card. Each test opens the tab through
 * openPoetry and waits for a card before touching it, because poems load asynchronously. Tests
 * that repoint Constant.POETRY_URL put it back in finally blocks, since it is a global setting
 * that later opens and later tests read.
 */
package cn.miveto.android.miveto

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.miveto.android.miveto.activity.MainActivity
import cn.miveto.android.miveto.activity.PoemDetailActivity
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.netutils.Constant
import com.garvaza.biography.fragment.PoetryFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket
import java.time.Duration

class PoetryTest : AppTest() {

    /** The poems of the stand-in, in the order it hands them out (round robin). */
    private val poems = JsonParser.parseString(File("stubs/server/data/poems.json").readText()).asJsonArray
        .map { it.asJsonObject.getAsJsonObject("origin") }
    /**
     * Titles index the poems, so titles.indexOf(topTitle) finds the shown card's poem; if two
     * poems shared a title, indexOf would always return the first.
     */
    private val titles = poems.map { it.get("title").asString }

    /**
     * setup() runs the activity through create, start and resume before the poetry radio button is
     * clicked; cards arrive later, so callers must wait before reading them.
     */
    private fun openPoetry(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewBinding!!.rbPoetry.performClick()
        return activity
    }

    /** The shown cards, top first. */
    private fun cards(activity: MainActivity): List<View> {
        // Returns an empty list while the container is not in the layout yet, so waits that poll
        // topTitle see null instead of failing.
        val c = activity.findViewById<ViewGroup>(R.id.cardContainer) ?: return emptyList()
        // Children are walked from the last index down because the last child added is drawn on
        // top, so index 0 of the result is the top card; hidden cards are left out.
        return (c.childCount - 1 downTo 0).map { c.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Null while no card is shown, which is the state the waits poll against.
     */
    private fun topTitle(activity: MainActivity) = cards(activity).firstOrNull()?.let { text(it, R.id.tv_title) }

    private fun refresh(activity: MainActivity): View? = activity.findViewById(R.id.btnRefresh)

    /**
     * The tests treat a null or empty value under the PoetryToken key as no token stored.
     */
    private fun token() = SharedPreferencesUtils.getString("PoetryToken")

    /** Drags the top card by dx and lets it go (0: a tap). */
    private fun drag(activity: MainActivity, dx: Float) {
        // All three events share down time t so they form one gesture; with dx 0 the down and up
        // fall on the same point, which the first test expects to act as a tap that opens the
        // detail screen.
        val card = cards(activity)[0]
        val t = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100f + dx, 100f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100f + dx, 100f, 0))
        // Advances the main looper by 400 ms so the card's release handling and any posted work
        // finish before the caller checks the cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun swipeToNext(activity: MainActivity) {
        // Predicts the next title by stepping one place on in the service order and wrapping: with
        // n titles and the top at index n - 1, (n - 1 + 1) % n gives index 0.
        val next = titles[(titles.indexOf(topTitle(activity)) + 1) % titles.size]
        // A 300 px drag to the right is expected to dismiss the top card and bring up the next
        // poem.
        drag(activity, 300f)
        waitUntil("the poem $next") { topTitle(activity) == next }
    }

    @Test
    fun poetryTabShowsPoemCardsSwipesAndOpensDetail() {
        val activity = openPoetry()
        waitUntil("a poem card") { topTitle(activity) != null }
        // Looks up the shown poem's JSON by its title, so the assertions below compare the card
        // with the data of that same poem.
        val poem = poems[titles.indexOf(topTitle(activity))]
        val card = cards(activity)[0]
        assertEquals("${poem.get("dynasty").asString} · ${poem.get("author").asString}", text(card, R.id.tv_author))
        // The card shows a single line of the poem, so it only has to match one of the content
        // lines.
        assertTrue(poem.getAsJsonArray("content").map { it.asString }.contains(text(card, R.id.tv_content)))
        assertTrue(text(card, R.id.tv_popularity).startsWith("热度: "))

        drag(activity, 0f)
        // nextStartedActivity returns the intent the tap started and removes it from Robolectric's
        // queue.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PoemDetailActivity::class.java.name, intent.component!!.className)
        // The detail screen is built from the captured intent, so everything it shows must have
        // been passed on by the card.
        val detail = Robolectric.buildActivity(PoemDetailActivity::class.java, intent).setup().get()
        assertEquals(poem.get("title").asString, text(detail.window.decorView, R.id.tv_poem_title))
        assertEquals(text(card, R.id.tv_author), text(detail.window.decorView, R.id.tv_poem_author))
        assertEquals(poem.getAsJsonArray("content").joinToString("\n") { it.asString },
            text(detail.window.decorView, R.id.tv_poem_content))
        // The reason text only has to mention the title.
        assertTrue(text(detail.window.decorView, R.id.tv_poem_reason).contains(poem.get("title").asString))
        assertEquals(poem.getAsJsonArray("translate").joinToString("\n") { it.asString },
            text(detail.window.decorView, R.id.tv_poem_translate))

        swipeToNext(activity)
        // After the swipe exactly one card remains visible, the current poem.
        assertEquals(1, cards(activity).size)
    }

    @Test
    fun tokenIsFetchedOnceAndReused() {
        val activity = openPoetry()
        waitUntil("a poem card") { topTitle(activity) != null }
        val kept = token()
        assertFalse(kept.isNullOrEmpty())
        swipeToNext(activity)
        // The token is unchanged after the swipe fetched another poem, so it is not requested
        // again for each poem.
        assertEquals(kept, token())

        // a later start goes straight to the poem with the kept token
        val again = openPoetry()
        waitUntil("a poem card") { topTitle(again) != null }
        // A fresh MainActivity reads the same stored preferences, so the token is still the kept
        // one after its poem has loaded.
        assertEquals(kept, token())

        // a token the service does not know: no poem, the refresh button instead
        SharedPreferencesUtils.putString("PoetryToken", "unknown")
        // Opens with the overwritten token in place, so the first poem request carries a token the
        // service rejects.
        val refused = openPoetry()
        waitUntil("the refresh button") { refresh(refused)?.visibility == View.VISIBLE }
        assertTrue(cards(refused).isEmpty())
    }

    @Test
    fun refreshButtonShowsAfterAFailureAndRetries() {
        val url = Constant.POETRY_URL
        // Port 1 on the loopback address normally has no listener, so the connection is refused
        // quickly and the failure path runs.
        Constant.POETRY_URL = "http://127.0.0.1:1/"
        val activity = try {
            openPoetry().also { a -> waitUntil("the refresh button") { refresh(a)?.visibility == View.VISIBLE } }
        } finally {
            // Restored whether or not the wait passes, so the retry below and later tests reach
            // the configured service again.
            Constant.POETRY_URL = url
        }
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast())
        // No request succeeded, so no token was stored.
        assertTrue(token().isNullOrEmpty())
        assertTrue(cards(activity).isEmpty())

        // The click retries against the restored address; a card appearing and the button turning
        // GONE show that the whole load, token included, ran again.
        refresh(activity)!!.performClick()
        waitUntil("a poem card") { topTitle(activity) != null }
        assertFalse(token().isNullOrEmpty())
        assertEquals(View.GONE, refresh(activity)!!.visibility)
    }

    @Test
    fun aPageMadeAnewShowsPoemsAgain() {
        val activity = openPoetry()
        waitUntil("a poem card") { topTitle(activity) != null }
        val fm = activity.supportFragmentManager
        // single fails the test unless exactly one PoetryFragment is attached.
        val poetry = fm.fragments.single { it is PoetryFragment }
        // Detaching and attaching the same fragment instance destroys and recreates its view while
        // the fragment object lives on; commitNow runs each step at once.
        fun remake() {
            fm.beginTransaction().detach(poetry).commitNow()
            fm.beginTransaction().attach(poetry).commitNow()
        }
        // the new view gets cards of its own
        remake()
        // The recreated view must get cards even though the fragment already loaded a poem for its
        // old view.
        waitUntil("a card on the new view") { topTitle(activity) != null }
        // a view made anew while its poem is still on the way asks for one again
        ServerSocket(0).use { silent ->
            val url = Constant.POETRY_URL
            // ServerSocket(0) binds a free port, but nothing reads from it or answers, so a
            // request sent there stays pending instead of failing.
            Constant.POETRY_URL = "http://127.0.0.1:${silent.localPort}/"
            try {
                // This rebuild starts a request that never gets an answer.
                remake()
            } finally {
                Constant.POETRY_URL = url
            }
            // Rebuilding again with the normal address checks that the new view asks anew rather
            // than waiting on the pending request.
            remake()
        }
        // use closes the silent socket when its block ends; a card must still arrive after that.
        waitUntil("a card after the lost request") { topTitle(activity) != null }
    }

    @Test
    fun cardsFollowTheServiceOrderPastTheTenKeptPoems() {
        val activity = openPoetry()
        waitUntil("a poem card") { topTitle(activity) != null }
        // each swipe fetches the next poem; after ten the oldest are dropped from the list
        repeat(12) { swipeToNext(activity) }
        // Twelve swipes pass beyond a list of ten kept poems, and every swipeToNext checks the
        // service order, so dropping the oldest entries must not disturb which poem comes next;
        // one card stays visible.
        assertEquals(1, cards(activity).size)
    }
}
