/*
 * Tests the list screens of the my page. Data is seeded over HTTP with logIn and api, and each
 * screen is either opened from the my tab or built directly. The tests then check rows, paging,
 * the empty view and what a failed load leaves behind. Seeding depends on logIn replacing the
 * stored user, so every api call acts as whoever logged in last.
 */
package cn.miveto.android.miveto

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.miveto.android.miveto.activity.BasicInformationActivity
import cn.miveto.android.miveto.activity.BindInvitationCodeActivity
import cn.miveto.android.miveto.activity.BrowsingHistoryActivity
import cn.miveto.android.miveto.activity.MainActivity
import cn.miveto.android.miveto.activity.MyCollectionActivity
import cn.miveto.android.miveto.activity.MyFansActivity
import cn.miveto.android.miveto.activity.MyFeedbackActivity
import cn.miveto.android.miveto.activity.PointExchangeRecordActivity
import cn.miveto.android.miveto.activity.PointRecordActivity
import cn.miveto.android.miveto.activity.WithdrawRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MyListsTest : LoggedInTest() {

    @Test
    fun bindingAnInvitationCodeSetsTheReferrer() {
        // The first user's userId serves as the invitation code. logIn() then switches to the
        // default phone, so the binding is done as the second user.
        val code = logIn("13900000001").user.userId
        logIn()
        val activity = open(R.id.tv_referrer, BindInvitationCodeActivity::class.java)
        val b = activity.viewBinding!!
        b.tvBind.performClick()
        // An empty code is refused before any request, so the toast is there at once, with no
        // waiting.
        assertEquals("请填入邀请码", ShadowToast.getTextOfLatestToast())
        b.etInvitationCode.setText("999999")
        b.tvBind.performClick()
        // A code the server does not know comes back as a refusal toast, and the screen stays
        // open.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        b.etInvitationCode.setText(code)
        b.tvBind.performClick()
        // Success finishes the screen. The server is then asked which referrer it stored for the
        // current user.
        waitUntil("the binding") { activity.isFinishing }
        assertEquals(code, api("api/users/referrer").asJsonObject["userId"].asString)
        // A new MainActivity reloads the my tab, and its bind entry must be hidden once a referrer
        // exists.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewBinding!!.rbMy.performClick()
        waitUntil("the bind entry hidden") { main.findViewById<View>(R.id.tv_referrer).visibility == View.GONE }
    }

    @Test
    fun myFansArePaged() {
        val referrer = logIn("13900000001").user.userId
        val me = logIn().user.userId
        // Binding me to the first user gives the fans screen a referrer to show at the top.
        api("api/invite/bind", """{"inviteCode":"$referrer"}""")
        // 10..30 is 21 users, each bound to me. That is one more than the first page of 20, so
        // exactly one row is left for the next page.
        for (i in 10..30) {
            logIn("139000000$i")
            api("api/invite/bind", """{"inviteCode":"$me"}""")
        }
        logIn()
        val b = open(R.id.tv_my_fans, MyFansActivity::class.java).viewBinding!!
        waitUntil("my fans") { b.rvFans.adapter!!.itemCount == 20 }
        // The count shows all 21 fans, not only the 20 rows loaded so far.
        assertEquals(listOf("用户0001", "21"), listOf(b.referrer.text.toString(), b.tvFansCount.text.toString()))
        // The fan bound last heads the list, with the phone masked in the middle.
        assertEquals(listOf("用户0030", "139****0030"), texts(row(b.rvFans, 0)).subList(0, 2))
        // Scrolling to the last row first lets the upward pull reach the load-more edge.
        row(b.rvFans, 19)
        pull(b.smartRefresh, -600f)
        waitUntil("the next page") { b.rvFans.adapter!!.itemCount == 21 }
        // The one row on the second page is the earliest fan bound, the one from the first pass of
        // the loop.
        assertEquals("用户0010", texts(row(b.rvFans, 20))[0])
    }

    @Test
    fun myCollectionOpensAndUnfavouritesPersons() {
        logIn()
        // The favourite is added through the API before the screen opens, so the first page holds
        // exactly this one person.
        api("api/favorites/add", """{"personId":"2002"}""")
        val activity = open(R.id.tv_my_collection, MyCollectionActivity::class.java)
        val b = activity.viewBinding!!
        waitUntil("my favourites") { b.rvCollection.adapter!!.itemCount == 1 }
        assertEquals("李白", texts(row(b.rvCollection, 0))[0])
        // A row tap starts the person page with the id as an extra. next() also asserts the class
        // of the started screen.
        row(b.rvCollection, 0).performClick()
        assertEquals("2002", next(activity, BasicInformationActivity::class.java).intent.getStringExtra("personId"))
        // The row's collection icon unfavourites. The list then empties, the empty layout shows,
        // and the server confirms none remain.
        row(b.rvCollection, 0).findViewById<View>(R.id.iv_collection_item).performClick()
        waitUntil("the unfavourite") { b.rvCollection.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, b.layoutEmpty.llContainer.visibility)
        assertEquals(0, api("api/users/favorites").asJsonArray.size())
    }

    @Test
    fun browsingHistoryListsOpenedPersonsAndClears() {
        logIn()
        // Opening each person page as the logged-in user is what puts it into the browsing
        // history. The loop waits for the page's fragment before opening the next.
        for (id in listOf("1001", "2002")) {
            val intent = Intent().putExtra("personId", id).putExtra("personName", "")
            val person = Robolectric.buildActivity(BasicInformationActivity::class.java, intent).setup().get()
            waitUntil("the person") { person.supportFragmentManager.fragments.isNotEmpty() }
        }
        val activity = open(R.id.tv_browsing_history, BrowsingHistoryActivity::class.java)
        val b = activity.viewBinding!!
        waitUntil("my history") { b.rvCollection.adapter!!.itemCount == 2 }
        // The person opened last comes first, so row 1 is the first one opened, with id 1001.
        assertEquals(listOf("李白", "盘古"), rows(b.rvCollection).map { it[0] })
        row(b.rvCollection, 1).performClick()
        assertEquals("1001", next(activity, BasicInformationActivity::class.java).intent.getStringExtra("personId"))
        // tv_right in the title bar clears the whole history; the server is checked afterwards
        // too.
        activity.findViewById<TextView>(R.id.tv_right).performClick()
        waitUntil("the clearing") { b.rvCollection.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, b.layoutEmpty.llContainer.visibility)
        assertEquals(0, api("api/users/history").asJsonArray.size())
    }

    @Test
    fun myFeedbackShowsTypeStatusAndContent() {
        logIn()
        api("api/feedbacks/add", """{"personId":"1001","feedbackType":1,"feedbackContent":"生年有误"}""")
        val b = open(R.id.tv_feedback, MyFeedbackActivity::class.java).viewBinding!!
        waitUntil("my feedback") { b.rvFeedback.adapter!!.itemCount == 1 }
        val row = texts(row(b.rvFeedback, 0))
        // Index 3 of the row's texts is left unchecked; the other four are the person, the status,
        // the label for type 1 and the content.
        assertEquals(listOf("盘古", "待处理", "详情错误", "生年有误"), listOf(row[0], row[1], row[2], row[4]))
    }

    @Test
    fun failedPagesOfMyListsAreAskedForAgain() {
        val me = logIn().user.userId
        // 21 fans and persons 2001..2021 give every list 21 items. failAndRetry waits for a first
        // page of 20, so one item is left for load-more.
        for (i in 10..30) {
            logIn("139000000$i")
            api("api/invite/bind", """{"inviteCode":"$me"}""")
        }
        logIn()
        for (id in 2001..2021) {
            api("api/favorites/add", """{"personId":"$id"}""")
            // Fetching each person's detail as the stored user is what fills the browsing history.
            api("api/persons/detail", """{"personId":"$id"}""")
            api("api/feedbacks/add", """{"personId":"$id","feedbackType":1,"feedbackContent":"有误"}""")
        }
        // Two screens share the rv_collection id; the keys stay distinct because they are the
        // screen classes.
        val lists = mapOf(MyCollectionActivity::class.java to R.id.rv_collection, MyFansActivity::class.java to R.id.rv_fans,
            MyFeedbackActivity::class.java to R.id.rv_feedback, BrowsingHistoryActivity::class.java to R.id.rv_collection)
        for ((screen, id) in lists) {
            // a failed first page closes the loading dialog
            whileDown { Robolectric.buildActivity(screen).setup() }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            // false: these lists are only checked on load-more after a failure, not on
            // pull-to-refresh.
            failAndRetry(screen, id, false)
        }
    }

    @Test
    fun emptyListsShowTheEmptyView() {
        logIn()
        // The freshly logged-in user has none of these records, so each screen must end up showing
        // layout_empty.
        for (screen in listOf(PointRecordActivity::class.java, PointExchangeRecordActivity::class.java,
            WithdrawRecordActivity::class.java, MyCollectionActivity::class.java,
            BrowsingHistoryActivity::class.java, MyFeedbackActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            waitUntil("${screen.simpleName} empty") { activity.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        }
    }
}
