/*
 * Exercises the points screens after logging in: earning points by watching a reward ad, the daily
 * ad limit, point records with paging and refresh, failed page loads, exchanging points for
 * balance, and withdrawals with their records. Each test sets up server state through api calls
 * and the helpers in StubServers, then opens a screen with open or next and reads its views,
 * usually waiting with waitUntil because loads are asynchronous. Results are checked both on
 * screen and on the server through points, which reads api/points/info. In these tests 1000 points
 * exchange for 1.00 of balance, and withdrawals draw on that balance.
 */
package cn.miveto.android.miveto

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import cn.miveto.android.miveto.activity.GetPointActivity
import cn.miveto.android.miveto.activity.PointExchangeActivity
import cn.miveto.android.miveto.activity.PointExchangeRecordActivity
import cn.miveto.android.miveto.activity.PointRecordActivity
import cn.miveto.android.miveto.activity.WithdrawActivity
import cn.miveto.android.miveto.activity.WithdrawInfoActivity
import cn.miveto.android.miveto.activity.WithdrawRecordActivity
import com.anythink.rewardvideo.api.ATRewardVideoActivity
import com.anythink.rewardvideo.api.ATRewardVideoAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import java.time.Duration

class PointsTest : LoggedInTest() {

    /**
     * Reads one field of the server's points info as a string, so amounts are compared as text
     * such as "200" or "1.50".
     */
    private fun points(key: String) = api("api/points/info").asJsonObject[key].asString

    /**
     * Null when the latest dialog has no view with that id, so a wait can poll until the right
     * dialog is showing.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)?.text?.toString()

    @Test
    fun watchingAnAdCreditsPointsAndShowsThem() {
        logIn()
        // One ad callback before the screen opens credits 100 points, so the screen should start
        // at 1 of 15 views and 100 points.
        api("api/ads/callback", """{"transId":"earlier"}""")
        val get = open(R.id.btn_get_points, GetPointActivity::class.java)
        val b = get.viewBinding!!
        waitUntil("today's figures") { b.tvWatchTimes.text == "1/15" }
        assertEquals("100", b.tvPersonalPoint.text.toString())
        b.viewWatchVideo.performClick()
        // Waits until the click has started the ad activity.
        waitUntil("the ad") { shadowOf(get).peekNextStartedActivity() != null }
        // The points screen is paused and stopped by hand so it goes through the same lifecycle as
        // when the ad covers it.
        controllers[get]!!.pause().stop()
        val ad = next(get, ATRewardVideoActivity::class.java)
        assertEquals(listOf("广告"), texts(ad.findViewById(android.R.id.content)))
        // The ad screen triggers the reward itself; 100 more points take the total from 100 to
        // 200.
        waitUntil("the reward on the server") { points("points") == "200" }
        // Advancing the looper by CLOSE_DELAY_MS lets the ad close itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATRewardVideoAd.CLOSE_DELAY_MS))
        assertTrue(ad.isFinishing)
        // The calls mirror going back from the ad: the ad pauses, the points screen restarts and
        // resumes, then the ad stops and is destroyed; the returning screen must then show the
        // notice and the new figures.
        controllers[ad]!!.pause()
        controllers[get]!!.restart().resume()
        controllers[ad]!!.stop().destroy()
        waitUntil("the notice") { dialogText(R.id.tv_content_notice) == "100积分" }
        waitUntil("today's figures after the ad") { b.tvWatchTimes.text == "2/15" }
        assertEquals("200", b.tvPersonalPoint.text.toString())
    }

    @Test
    fun noAdPastTheDailyLimit() {
        logIn()
        // Fifteen callbacks reach the daily limit of 15 and give 1500 points.
        repeat(15) { api("api/ads/callback", """{"transId":"t$it"}""") }
        val b = open(R.id.btn_get_points, GetPointActivity::class.java).viewBinding!!
        waitUntil("today's figures") { b.tvWatchTimes.text == "15/15" }
        b.viewWatchVideo.performClick()
        // The click shows a dialog at once while the limit is checked; it must close again, the
        // button stay clickable and the points stay at 1500.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitUntil("the limit check") { !ShadowDialog.getLatestDialog().isShowing }
        assertTrue(b.viewWatchVideo.isClickable)
        assertEquals("1500", points("points"))
    }

    @Test
    fun pointRecordsOfMeAndMyTeamRefreshAndLoadMore() {
        // The first account's user id serves as the invite code the second account binds to, which
        // makes the second account part of the first's team.
        val me = logIn().user.userId
        logIn("13900000001")
        api("api/invite/bind", """{"inviteCode":"$me"}""")
        // The team member watches one ad, which becomes the single team entry checked at the end.
        api("api/ads/callback", """{"transId":"t1"}""")
        logIn()
        // 25 grants of 10 points are more than one page, so only 20 show at first.
        repeat(25) { StubServers.grantPoints(PHONE, 10) }
        val b = open(R.id.tv_points_record, PointRecordActivity::class.java).viewBinding!!
        waitUntil("my points") { b.rvPointRecord.adapter!!.itemCount == 20 }
        val last = texts(row(b.rvPointRecord, 19))
        // Row 19 is the last row of the first page; indices 0, 2 and 3 of its texts are checked.
        assertEquals(listOf("系统赠送", "+10", "获取积分"), listOf(last[0], last[2], last[3]))
        // A negative pull drags upwards to load more and adds the remaining 5 for 25 rows; the
        // positive pull further down refreshes back to a first page of 20.
        pull(b.smartRefresh, -600f)
        waitUntil("the next page") { b.rvPointRecord.adapter!!.itemCount == 25 }
        StubServers.grantPoints(PHONE, 5)
        row(b.rvPointRecord, 0)
        pull(b.smartRefresh, 600f)
        waitUntil("the refresh") { b.rvPointRecord.adapter!!.itemCount == 20 }
        // The newest grant, 5 points, heads the refreshed list.
        assertEquals("+5", texts(row(b.rvPointRecord, 0))[2])
        b.tvTeam.performClick()
        // On the team tab the empty state is hidden and the only row is the team member's ad view.
        assertEquals(View.GONE, b.layoutEmpty.llContainer.visibility)
        assertEquals("粉丝用户0001观看广告", rows(b.rvPointTeam).single()[0])
    }

    @Test
    fun failedLoadsOfThePointListsAreAskedForAgain() {
        val me = logIn().user.userId
        // Two team members watch 15 and 6 ads, 21 team entries, one more than a first page of 20.
        for ((fan, ads) in listOf("13900000001" to 15, "13900000002" to 6)) {
            logIn(fan)
            api("api/invite/bind", """{"inviteCode":"$me"}""")
            repeat(ads) { api("api/ads/callback", """{"transId":"$fan-$it"}""") }
        }
        logIn()
        // 21000 points fund 21 exchanges of 1000, each giving balance for one withdrawal of 1, so
        // the exchange and withdrawal records also hold 21 entries and have a second page.
        StubServers.grantPoints(PHONE, 21000)
        repeat(21) {
            api("api/points/redeem", """{"points":"1000"}""")
            api("api/withdrawals", """{"amount":"1","accountName":"张三","accountInfo":"zs@example.com"}""")
        }
        val activity = open(R.id.tv_points_record, PointRecordActivity::class.java)
        val b = activity.viewBinding!!
        waitUntil("my points") { b.rvPointRecord.adapter!!.itemCount == 20 && b.rvPointTeam.adapter!!.itemCount == 20 }
        // Each failAndRetry call covers one list: here through the pull view and list of this
        // screen, below by activity class and list id for the two record screens.
        failAndRetry(b.smartRefresh, b.rvPointRecord, true)
        b.tvTeam.performClick()
        failAndRetry(b.smartRefresh, b.rvPointTeam, true)
        failAndRetry(PointExchangeRecordActivity::class.java, R.id.rv_point_exchange, true)
        failAndRetry(WithdrawRecordActivity::class.java, R.id.rv_withdraw, true)
    }

    @Test
    fun exchangeSendsTheAmountItConfirmedAndKeepsAnEntryPastInt() {
        logIn()
        StubServers.grantPoints(PHONE, 2000)
        val activity = open(R.id.tv_exchange, PointExchangeActivity::class.java)
        val b = activity.viewBinding!!
        // the keyboard hiding leaves a number past Int as typed
        b.etExchangePoint.setText("99999999999")
        // Requesting insets and idling 100 ms run the screen's reaction to the keyboard going
        // away; 99999999999 is above Int.MAX_VALUE (2147483647), yet the field must keep it as
        // typed.
        ViewCompat.requestApplyInsets(activity.findViewById(android.R.id.content))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("99999999999", b.etExchangePoint.text.toString())
        // the field rounded while the dialog shows: the amount confirmed is the one sent
        b.etExchangePoint.setText("1237")
        b.tvExchange.performClick()
        // The dialog confirms 1237; the layout pass after it rounds the field down to 1230, a
        // multiple of 10, but the request must still send 1237, so the server refuses it and the
        // 2000 points stay.
        assertEquals("1237积分", dialogText(R.id.tv_point))
        b.root.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals("1230", b.etExchangePoint.text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "兑换积分须为10的倍数" }
        assertEquals("2000", points("redeemablePoints"))
    }

    @Test
    fun exchangingPointsMovesThemToTheBalance() {
        logIn()
        StubServers.grantPoints(PHONE, 2000)
        val activity = open(R.id.tv_exchange, PointExchangeActivity::class.java)
        val b = activity.viewBinding!!
        // The screen shows the redeemable points the server holds, 2000.
        assertEquals("2000", b.tvPoint.text.toString())
        b.etExchangePoint.setText("1500")
        b.tvExchange.performClick()
        // 1500 points show as 1.50, at 1000 points per 1.00.
        assertEquals("1.50元", dialogText(R.id.tv_money))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        waitUntil("the exchange") { activity.isFinishing }
        // After the exchange, 2000 - 1500 leaves 500 points and the balance is 1.50.
        assertEquals(listOf("1.50", "500"), listOf(points("balance"), points("redeemablePoints")))
        b.llExchangeHistory.performClick()
        val record = next(activity, PointExchangeRecordActivity::class.java).viewBinding!!
        waitUntil("the record") { record.rvPointExchange.adapter!!.itemCount == 1 }
        val row = rows(record.rvPointExchange)[0]
        assertEquals(listOf("兑换1500积分", "+￥1.50", "兑换成功"), listOf(row[0], row[2], row[3]))
    }

    @Test
    fun exchangeRefusesEmptyTooManyAndUnderAThousand() {
        logIn()
        StubServers.grantPoints(PHONE, 2000)
        val activity = open(R.id.tv_exchange, PointExchangeActivity::class.java)
        val b = activity.viewBinding!!
        // Counts the dialogs shown so far, to prove afterwards that none of the refused inputs
        // opened the confirmation.
        val dialogs = ShadowDialog.getShownDialogs().size
        // Empty input, 2010 with only 2000 held, and 990 below the 1000 minimum are each refused
        // by a toast.
        for ((input, toast) in listOf("" to "请输入兑换积分", "2010" to "积分不足", "990" to "最小兑换金额为1元")) {
            b.etExchangePoint.setText(input)
            b.tvExchange.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals("2000", points("redeemablePoints"))
    }

    @Test
    fun withdrawalIsRecordedWithItsState() {
        logIn()
        StubServers.grantPoints(PHONE, 5000)
        // 5000 points give 5.00; two withdrawals of 1 leave 4.00, one settled as done and one as
        // failed with a reason.
        api("api/points/redeem", """{"points":"5000"}""")
        for (done in listOf(true, false)) {
            api("api/withdrawals", """{"amount":"1","accountName":"张三","accountInfo":"zs@example.com"}""")
            StubServers.settleWithdrawal(StubServers.lastWithdrawalId(PHONE), done, "账号有误")
        }
        val activity = open(R.id.tv_withdraw, WithdrawActivity::class.java)
        val b = activity.viewBinding!!
        assertEquals("4.00", b.tvMoney.text.toString())
        b.etWithdrawMoney.setText("1.5")
        b.tvWithdraw.performClick()
        val info = next(activity, WithdrawInfoActivity::class.java).viewBinding!!
        // Waits until the account from the earlier withdrawals fills the fields.
        waitUntil("the default account") { info.etName.text.toString() == "张三" }
        assertEquals("zs@example.com", info.etAlipayAccount.text.toString())
        info.tvCommit.performClick()
        // The confirmation dialog repeats the amount, name and account, read by passing each id to
        // dialogText.
        assertEquals(listOf("1.5元", "张三", "zs@example.com"), listOf(R.id.tvAmount, R.id.tvName, R.id.tvAccount).map(::dialogText))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        waitUntil("the withdrawal") { activity.isFinishing }
        // 4.00 minus the 1.5 withdrawn leaves 2.50.
        assertEquals("2.50", points("balance"))
        b.llWithdrawRecord.performClick()
        val record = next(activity, WithdrawRecordActivity::class.java).viewBinding!!
        waitUntil("the records") { record.rvWithdraw.adapter!!.itemCount == 3 }
        // Newest first: the pending 1.50, then the failed 1.00 and the settled 1.00; columns 2 and
        // 3 hold the amount and the state.
        assertEquals(listOf(listOf("1.50", "处理中"), listOf("1.00", "提现失败"), listOf("1.00", "提现成功")),
            rows(record.rvWithdraw).map { it.subList(2, 4) })
        // Row 1 is the failed withdrawal; its reason icon opens a dialog showing the reason given
        // when it was settled.
        row(record.rvWithdraw, 1).findViewById<View>(R.id.iv_reason).performClick()
        assertEquals("账号有误", dialogText(R.id.tv_reason))
        // Settling the latest withdrawal, the 1.50 one, and pulling to refresh must update the top
        // row.
        StubServers.settleWithdrawal(StubServers.lastWithdrawalId(PHONE), true, null)
        pull(record.smartRefresh, 600f)
        waitUntil("the refresh") { rows(record.rvWithdraw)[0][3] == "提现成功" }
    }

    @Test
    fun withdrawalChecksTheAmountTheNameAndTheAccount() {
        logIn()
        StubServers.grantPoints(PHONE, 3000)
        api("api/points/redeem", """{"points":"3000"}""")
        val activity = open(R.id.tv_withdraw, WithdrawActivity::class.java)
        val amount = activity.viewBinding!!.etWithdrawMoney
        // The field refuses any change that would leave more than two decimals: setting 12.345
        // leaves it empty, appending 34 to 1.2 is refused as a whole, and appending 5 then gives
        // 1.25.
        amount.setText("12.345")
        assertEquals("", amount.text.toString())
        amount.setText("1.2")
        amount.text.append("34")
        amount.text.append("5")
        assertEquals("1.25", amount.text.toString())
        // Empty input, 3.01 above the 3.00 balance, and 0.99 below the minimum of 1 are each
        // refused by a toast, and no screen is started.
        for ((input, toast) in listOf("" to "请输入提现金额", "3.01" to "余额不足", "0.99" to "最小提现金额为1元")) {
            amount.setText(input)
            activity.viewBinding!!.tvWithdraw.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        assertNull(shadowOf(activity).nextStartedActivity)
        amount.setText("2")
        activity.viewBinding!!.tvWithdraw.performClick()
        val info = next(activity, WithdrawInfoActivity::class.java).viewBinding!!
        // With no earlier withdrawal, the fields stay empty once the loading dialog closes, so
        // commit first asks for the name and then for the account.
        waitUntil("the default account") { !ShadowDialog.getLatestDialog().isShowing }
        info.tvCommit.performClick()
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())
        info.etName.setText("李四")
        info.tvCommit.performClick()
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast())
        info.etAlipayAccount.setText("ls@example.com")
        info.tvCommit.performClick()
        // A whole amount of 2 is shown without decimals; cancelling closes the dialog and sends
        // nothing, so the balance stays at 3.00.
        assertEquals("2元", dialogText(R.id.tvAmount))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("3.00", points("balance"))
    }
}
