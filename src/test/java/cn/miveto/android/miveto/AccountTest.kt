/*
 * Robolectric tests that drive MainActivity's my page and the screens it opens, with StubServers
 * answering the requests and exposing sent codes. Most tests start from loggedInMyPage, which logs
 * in, grants 1500 points and builds the page; they then tap views and check toasts, dialogs and
 * started activities. started takes each recorded start intent and builds the screen from it, so
 * one screen leads to the next. Assertions that depend on a server answer go through waitUntil
 * conditions, because those answers arrive after the tap.
 */
package cn.miveto.android.miveto

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.miveto.android.miveto.activity.*
import cn.miveto.android.miveto.databinding.FragmentMyBinding
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.ContactUsDialog
import cn.miveto.android.miveto.utils.dialog.LoginDialog
import cn.miveto.android.miveto.utils.dialog.TwoButtonNoticeDialog
import cn.miveto.android.miveto.utils.netutils.SysInfoUtil
import com.garvaza.biography.fragment.MyFragment
import com.google.gson.Gson
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import java.io.File

/** Jobs 11, 12 and 22 to 26: login, my page, about/tutorial/web, settings, profile, cancellation, expired session. */
class AccountTest : AppTest() {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds and resumes a fresh MainActivity, taps the my tab and finds MyFragment by type,
     * waiting until its root view is shown, because the fragment and its view may only exist once
     * the tab click is processed.
     */
    private fun myPage(): FragmentMyBinding {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewBinding!!.rbMy.performClick()
        var my: MyFragment? = null
        waitUntil("the my page") {
            my = activity.supportFragmentManager.fragments.filterIsInstance<MyFragment>().firstOrNull()
            // Comparing with true also covers a fragment not yet found or a binding not yet
            // created.
            my?.viewBinding?.root?.isShown == true
        }
        return my!!.viewBinding!!
    }

    /** The screen the last tap started, checked and built as the system would. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // nextStartedActivity takes the next recorded start and removes it, so each call checks
        // exactly one tap; with no start recorded the intent is null and the class-name check
        // fails.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // Building from the recorded intent passes on whatever extras the tap put in, as starting
        // the screen would.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Text of the first item in the primary clip; throws if nothing has been copied.
     */
    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Works for any dialog with a tv_sure view, such as ContactUsDialog and TwoButtonNoticeDialog.
     */
    private fun tapSure(dialog: android.app.Dialog) = dialog.findViewById<View>(R.id.tv_sure).performClick()

    /**
     * Points are granted before the page is built so its first load already has them; waiting for
     * "1500" makes sure that figures request has answered.
     */
    private fun loggedInMyPage(): FragmentMyBinding {
        logIn()
        StubServers.grantPoints(PHONE, 1500)
        val my = myPage()
        waitUntil("the points") { my.points.text == "1500" }
        return my
    }

    @Test
    fun logInThroughTheDialogAndReadThePoints() {
        logIn()
        // The login registers the phone with StubServers so points can be granted; loginOut then
        // clears only the local user, so the page starts logged out while the server keeps the
        // 1500 points.
        StubServers.grantPoints(PHONE, 1500)
        SysInfoUtil.loginOut()
        val my = myPage()
        assertTrue(my.tvLogin.isShown)
        my.tvLogin.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        val links = dialog.findViewById<TextView>(R.id.tv_agreement)
        val spans = (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java)
        for ((span, url) in spans.zip(listOf("http://app.example/terms.html", "http://app.example/privacy.html"))) {
            span.onClick(links)
            assertEquals(url, shadowOf(started(WebActivity::class.java).viewBinding!!.webView).lastLoadedUrl)
        }
        dialog.findViewById<EditText>(R.id.et_phone).setText(PHONE)
        dialog.findViewById<View>(R.id.tv_get_code).performClick()
        // The code is read back from StubServers rather than typed, so it matches whatever was
        // sent.
        waitUntil("the code") { StubServers.lastCode(PHONE) != null }
        dialog.findViewById<EditText>(R.id.et_code).setText(StubServers.lastCode(PHONE))
        // The agreement must be ticked before login, as the refusal test below shows.
        dialog.findViewById<View>(R.id.iv_agreement).performClick()
        dialog.findViewById<View>(R.id.tv_login).performClick()
        // The points reaching 1500 show that the login answer has refreshed the my page.
        waitUntil("the points after login") { my.points.text == "1500" }
        assertFalse(dialog.isShowing)
        // The same dialog can send a code again after this login.
        assertTrue(dialog.findViewById<View>(R.id.tv_get_code).isClickable)
        assertEquals(PHONE, SharedPreferencesUtils.getUserInfo().user.phone)
        assertEquals("1500", my.redeEmablePoints.text.toString())
        assertFalse(my.tvLogin.isShown)
        assertEquals("用户5678", my.tvUsername.text.toString())
    }

    @Test
    fun loginRefusesShortPhoneMissingCodeNoAgreementAndWrongCode() {
        // With nobody logged in, tapping settings opens the login dialog instead of SetActivity.
        myPage().tvSet.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        val phone = dialog.findViewById<EditText>(R.id.et_phone)
        val code = dialog.findViewById<EditText>(R.id.et_code)
        val login = dialog.findViewById<View>(R.id.tv_login)
        // Ten digits: asking for a code is refused locally with the wrong-number toast.
        phone.setText("1381234567")
        dialog.findViewById<View>(R.id.tv_get_code).performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // Login checks in order: phone, code, agreement, then the server; each step below clears
        // one check to reach the next toast.
        login.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        phone.setText(PHONE)
        login.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.tv_get_code).performClick()
        waitUntil("the code") { StubServers.lastCode(PHONE) != null }
        // Picks a six-digit code that differs from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        code.setText(if (StubServers.lastCode(PHONE) == "000000") "111111" else "000000")
        login.performClick()
        assertEquals("请同意用户隐私协议", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.iv_agreement).performClick()
        login.performClick()
        // Only the server can reject the code, so this toast arrives after a round trip.
        waitUntil("the wrong code refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(SharedPreferencesUtils.isLogin())
        // A failed login leaves the user logged out and the dialog open for another try.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun myPageShowsFiguresCopiesCodeShowsDialogsAndOpensEachEntry() {
        val my = loggedInMyPage()
        // The invitation code shown and copied is the user's userId.
        val userId = SharedPreferencesUtils.getUserInfo().user.userId
        assertEquals("邀请码：$userId", my.tvInvitationCode.text.toString())
        my.tvInvitationCode.performClick()
        assertEquals(userId, clip())
        my.tvConsume.performClick()
        // Consume and wait-exchange open notice dialogs, told apart by their titles.
        assertEquals("不扣除累计积分", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text)
        my.tvWaitExchange.performClick()
        assertEquals("待兑换积分规则", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text)
        my.tvService.performClick()
        val contact = ShadowDialog.getLatestDialog() as ContactUsDialog
        contact.findViewById<View>(R.id.tv_email).performClick()
        assertEquals("support@mail.example", clip())
        tapSure(contact)
        assertFalse(contact.isShowing)
        // Keys are distinct views; the avatar and the name container both lead to
        // ChangeUserInfoActivity.
        val entries = mapOf(
            my.btnGetPoints to GetPointActivity::class.java, my.tvWithdraw to WithdrawActivity::class.java,
            my.tvExchange to PointExchangeActivity::class.java, my.tvPointsRecord to PointRecordActivity::class.java,
            my.tvReferrer to BindInvitationCodeActivity::class.java, my.tvMyFans to MyFansActivity::class.java,
            my.tvTutorial to TutorialActivity::class.java, my.tvMyCollection to MyCollectionActivity::class.java,
            my.tvBrowsingHistory to BrowsingHistoryActivity::class.java, my.tvFeedback to MyFeedbackActivity::class.java,
            my.tvAboutUs to AboutUsActivity::class.java, my.tvSet to SetActivity::class.java,
            my.llNameContainer to ChangeUserInfoActivity::class.java, my.ivProfileAvatar to ChangeUserInfoActivity::class.java
        )
        for ((view, screen) in entries) {
            view.performClick()
            // Only the intent's class is checked; taking each intent keeps the next iteration from
            // seeing a stale one.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun myPageWithoutFiguresAsksAgainAndIsMadeAnew() {
        // No points are granted here, so the balance the page waits for is 0.00.
        logIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        whileDown { activity.viewBinding!!.rbMy.performClick() }
        val my = activity.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
        // withdraw and exchange have no figures to pass on: they ask for them again
        whileDown { my.viewBinding!!.tvWithdraw.performClick() }
        whileDown { my.viewBinding!!.tvExchange.performClick() }
        // Neither tap made inside whileDown started a screen: withdraw and exchange do not open
        // without figures.
        assertNull(shadowOf(app).nextStartedActivity)
        // Outside whileDown this tap asks for the figures again; once the balance shows, the next
        // tap opens the exchange screen.
        my.viewBinding!!.tvExchange.performClick()
        waitUntil("the points") { my.viewBinding!!.balance.text == "0.00" }
        my.viewBinding!!.tvExchange.performClick()
        started(PointExchangeActivity::class.java)
        // the page made anew registers for its events again and shows the figures
        activity.supportFragmentManager.beginTransaction().detach(my).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(my).commitNow()
        waitUntil("the points on the new page") { my.viewBinding!!.balance.text == "0.00" }
    }

    @Test
    fun aboutUsCopiesAndOpensTheSiteAndTutorialOpens() {
        val my = loggedInMyPage()
        my.tvAboutUs.performClick()
        val about = started(AboutUsActivity::class.java)
        // Same version text as the settings page shows.
        assertEquals("v1.0.0", about.viewBinding!!.tvVersion.text.toString())
        about.viewBinding!!.tvQq.performClick()
        // The QQ and email rows copy their values to the clipboard.
        assertEquals("123456789", clip())
        about.viewBinding!!.tvEmail.performClick()
        assertEquals("support@mail.example", clip())
        about.viewBinding!!.tvWebsite.performClick()
        val web = started(WebActivity::class.java)
        assertEquals("官网", web.viewBinding!!.title.tvTitle.text.toString())
        assertEquals("https://homepage.example", shadowOf(web.viewBinding!!.webView).lastLoadedUrl)
        my.tvTutorial.performClick()
        assertEquals("教程", started(TutorialActivity::class.java).findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun settingsShowUserUpdateDownloadsAndInstallsThenLogOut() {
        val my = loggedInMyPage()
        my.tvSet.performClick()
        val set = started(SetActivity::class.java)
        val b = set.viewBinding!!
        assertEquals("用户5678", b.tvNickName.text.toString())
        assertEquals("138****5678", b.tvBindPhone.text.toString())
        // The bound phone is masked by getPrivacyPhone's rule.
        assertEquals("v1.0.0", b.tvVersion.text.toString())
        // Cache size varies with the files present, so only its presence is checked.
        assertTrue(b.tvCache.text.isNotEmpty())
        b.rlUserAgreement.performClick()
        assertEquals("http://app.example/terms.html", shadowOf(started(WebActivity::class.java).viewBinding!!.webView).lastLoadedUrl)
        b.rlUserPrivacy.performClick()
        assertEquals("隐私政策", started(WebActivity::class.java).viewBinding!!.title.tvTitle.text.toString())
        // With status normal the cancel row opens CancelActivity; with status 3 it opens
        // WithdrawCancelActivity instead, as the tests below show.
        b.rlCancel.performClick()
        started(CancelActivity::class.java)

        // FileDownloader's service is bound as the system would, in this process; its answers are
        // handed to the main looper at once rather than after a delay the paused looper never reaches.
        FileDownloader.disableAvoidDropFrame()
        // A mounted external storage lets the download be written under the app's external files
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
        // Kept so the wait can tell the new update dialog from any dialog already shown.
        val before = ShadowDialog.getLatestDialog()
        b.rlCheckUpdate.performClick()
        waitUntil("the update dialog") { ShadowDialog.getLatestDialog().let { it !== before && it is AlertDialog } }
        val update = ShadowDialog.getLatestDialog()
        // The server offers V1.1.0, newer than the installed version; the next test shows no
        // dialog once versionName is 1.1.0.
        assertEquals("V1.1.0", update.findViewById<TextView>(R.id.log_head).text)
        update.findViewById<View>(R.id.yes_btn).performClick()
        var install: Intent? = null
        // The download comes first, so the install intent is only recorded once the file is
        // written.
        waitUntil("the install intent") { install = shadowOf(app).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val file = File(set.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "miveto-1.1.0.apk")
        // Fetched directly from the server so the saved file can be compared byte for byte.
        val served = OkHttpClient().newCall(Request.Builder().url(StubServers.apiUrl() + "download/miveto-1.1.0.apk").build())
            .execute().body()!!.bytes()
        assertArrayEquals(served, file.readBytes())
        // The authority is the package name plus ".fileprovider", as DownloadUtil builds it.
        assertEquals("cn.miveto.android.miveto.fileprovider", install!!.data!!.authority)

        b.tvLoginOut.performClick()
        // Logout finishes the settings screen and leaves the my page showing the login prompt with
        // 0 points.
        waitUntil("logged out") { set.isFinishing }
        assertFalse(SharedPreferencesUtils.isLogin())
        assertTrue(my.tvLogin.isShown)
        assertEquals("0", my.points.text.toString())
    }

    @Test
    fun settingsSayTheInstalledVersionIsTheLatest() {
        // With the installed version equal to the server's latest, the check answers with a toast
        // rather than a dialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.1.0"
        loggedInMyPage().tvSet.performClick()
        started(SetActivity::class.java).viewBinding!!.rlCheckUpdate.performClick()
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
    }

    @Test
    fun changeNicknameAndAvatarShowsOnTheMyPage() {
        val my = loggedInMyPage()
        my.ivProfileAvatar.performClick()
        val change = started(ChangeUserInfoActivity::class.java)
        // The header tap opens a content picker for images.
        change.viewBinding!!.ivHeader.performClick()
        val pick = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        // Four arbitrary bytes: the content matters only for the comparison after upload.
        val image = File.createTempFile("picked", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Delivers the pick result to the activity as if an image had been chosen.
        shadowOf(change).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The dialog latest right after the result is the upload progress; it closing marks the
        // end of the upload.
        val uploading = ShadowDialog.getLatestDialog()
        waitUntil("the upload") { !uploading.isShowing }
        change.viewBinding!!.etNickName.setText("李四")
        change.viewBinding!!.tvSure.performClick()
        // The screen finishes once the profile update succeeds, and the my page shows the new
        // nickname.
        waitUntil("the update") { change.isFinishing }
        assertEquals("李四", my.tvUsername.text.toString())
        val avatar = SharedPreferencesUtils.getUserInfo().user.avatarUrl
        val served = OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().body()!!.bytes()
        // The stored avatarUrl serves the picked bytes, proving the upload and the profile update
        // used the same image.
        assertArrayEquals(image.readBytes(), served)
    }

    @Test
    fun cancelTheAccountThenWithdrawTheCancellation() {
        val my = loggedInMyPage()
        my.tvSet.performClick()
        started(SetActivity::class.java).viewBinding!!.rlCancel.performClick()
        started(CancelActivity::class.java).viewBinding!!.tvContinueCancel.performClick()
        val verify = started(CancelIdentityVerificationActivity::class.java)
        assertEquals("138****5678", verify.viewBinding!!.tvUserPhone.text.toString())
        verify.viewBinding!!.tvGetCode.performClick()
        waitUntil("the code") { StubServers.lastCode(PHONE) != null }
        verify.viewBinding!!.etCancelCode.setText(StubServers.lastCode(PHONE))
        verify.viewBinding!!.tvSureCancel.performClick()
        tapSure(ShadowDialog.getLatestDialog() as TwoButtonNoticeDialog)
        // Confirming sends the deletion with the phone's code; status 3 is then stored locally and
        // the verification screen finishes.
        waitUntil("status 3 stored") { SharedPreferencesUtils.getUserInfo().user.status == 3 }
        assertTrue(verify.isFinishing)
        my.tvMyCollection.performClick()
        assertEquals("账号正在注销中", ShadowToast.getTextOfLatestToast())
        // While status is 3, blocked entries show a toast and start nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        my.tvSet.performClick()
        started(SetActivity::class.java).viewBinding!!.rlCancel.performClick()
        val withdraw = started(WithdrawCancelActivity::class.java)
        val deletedAt = SharedPreferencesUtils.getUserInfo().user.deletedAt
        // deletedAt from the stored user is shown verbatim in the notice.
        assertEquals("该账号将于${deletedAt}彻底删除", withdraw.viewBinding!!.tvCancelTime.text.toString())
        withdraw.viewBinding!!.tvWithdrawCancel.performClick()
        tapSure(ShadowDialog.getLatestDialog() as TwoButtonNoticeDialog)
        // Withdrawing the deletion restores status 1, after which entries open again.
        waitUntil("status restored") { SharedPreferencesUtils.getUserInfo().user.status == 1 }
        my.tvMyCollection.performClick()
        started(MyCollectionActivity::class.java)
    }

    @Test
    fun statusThreeBlocksAllButLoginCodeTutorialServiceAndSettings() {
        val user = logIn()
        user.user.status = 3
        // Status 3 is written straight into the stored user JSON, without a server call, so the
        // page reads it when built.
        SharedPreferencesUtils.putString(SharedPreferencesUtils.USERMODEL, Gson().toJson(user))
        val my = myPage()
        for (view in listOf(my.btnGetPoints, my.tvWithdraw, my.tvExchange, my.tvPointsRecord, my.tvConsume,
            my.tvReferrer, my.tvMyFans, my.tvMyCollection, my.tvBrowsingHistory, my.tvFeedback, my.tvAboutUs,
            my.llNameContainer, my.ivProfileAvatar)) {
            // Reset so each assertion sees the toast from this view's tap, not from the previous
            // one.
            ShadowToast.reset()
            view.performClick()
            assertEquals("账号正在注销中", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(app).nextStartedActivity)
        }
        // Copying the code, contacting service, the tutorial and settings stay available under
        // status 3, and settings leads to WithdrawCancelActivity.
        my.tvInvitationCode.performClick()
        assertEquals(user.user.userId, clip())
        my.tvService.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ContactUsDialog)
        my.tvTutorial.performClick()
        started(TutorialActivity::class.java)
        my.tvSet.performClick()
        started(SetActivity::class.java).viewBinding!!.rlCancel.performClick()
        started(WithdrawCancelActivity::class.java)
    }

    @Test
    fun expiredSessionLogsOutAndRefreshesTheMyPage() {
        val my = loggedInMyPage()
        // After the reset the server no longer accepts the token the app still holds.
        StubServers.reset()
        my.tvMyCollection.performClick()
        // The screen opens as usual; its request is what meets the expired session.
        started(MyCollectionActivity::class.java)
        waitUntil("logged out") { !SharedPreferencesUtils.isLogin() && my.tvLogin.isShown }
        assertEquals("会话已失效", ShadowToast.getTextOfLatestToast())
        // The app logs out, toasts 会话已失效 and the my page drops back to 0 points.
        assertEquals("0", my.points.text.toString())
    }
}
