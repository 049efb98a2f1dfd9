/*
 * Drives the home pager, search, person pages, biography, favourites, error reports and sharing.
 * The work runs through MainActivity, BasicInformationActivity and HomeSearchActivity against the
 * stub servers. The private helpers find the visible LegendFragment in HomeFragment's child
 * manager and its pager pages by the tag f followed by the index. answer subscribes to HomeApi
 * calls directly to read what the server stored. Nearly every check first waits on the main looper
 * through waitUntil, since pages, rows and icons change only when network answers arrive.
 */
package cn.miveto.android.miveto

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cn.miveto.android.miveto.activity.BasicInformationActivity
import cn.miveto.android.miveto.activity.HomeSearchActivity
import cn.miveto.android.miveto.activity.MainActivity
import cn.miveto.android.miveto.base.BaseBean
import cn.miveto.android.miveto.fragment.PageFragment
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.ErrorReportDialog
import cn.miveto.android.miveto.utils.dialog.LoginDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import com.garvaza.biography.fragment.HomeFragment
import com.garvaza.biography.fragment.LegendFragment
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import java.io.File

/** Jobs 2 to 8: persons by category, search, basic information, biography, favourite, report, share. */
class PersonsTest : AppTest() {

    /**
     * Tests start from a home pager that already holds its first category, so page lookups have
     * something to find.
     */
    private fun start(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the ancient persons") { pager(a).adapter!!.itemCount > 0 }
        return a
    }

    /**
     * There is exactly one HomeFragment. Its child manager may hold more than one LegendFragment,
     * so the visible one is taken; first throws if none is visible.
     */
    private fun legend(a: MainActivity) = a.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<LegendFragment>().first { it.isVisible }

    private fun pager(a: MainActivity) = legend(a).viewBinding!!.legendViewPager

    private fun page(a: MainActivity, i: Int): PageFragment {
        // Pager pages are created only as the pager lays them out. Page i is looked up by tag
        // until it exists and has a view.
        waitUntil("page $i") { legend(a).childFragmentManager.findFragmentByTag("f$i")?.view != null }
        return legend(a).childFragmentManager.findFragmentByTag("f$i") as PageFragment
    }

    /**
     * Only the laid-out children are read, not every adapter item. Each row's texts for the given
     * ids are joined with a colon, so two ids give "name:era".
     */
    private fun texts(rv: RecyclerView, vararg ids: Int) = (0 until rv.childCount).map { i ->
        ids.joinToString(":") { rv.getChildAt(i).findViewById<TextView>(it).text }
    }

    private fun personPage(id: String, name: String): Pair<BasicInformationActivity, PageFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), BasicInformationActivity::class.java)
        val a = Robolectric.buildActivity(BasicInformationActivity::class.java,
            intent.putExtra("personId", id).putExtra("personName", name)).setup().get()
        // The person page fragment is created after the activity starts, so the test waits until
        // it has a view before returning it.
        waitUntil("the page of $id") { a.supportFragmentManager.fragments.firstOrNull()?.view != null }
        return a to a.supportFragmentManager.fragments.first() as PageFragment
    }

    /**
     * The subscribe sets bean when the answer arrives, and waitUntil keeps the main looper running
     * until then.
     */
    private fun <T> answer(call: Observable<BaseBean<T>>): T {
        var bean: BaseBean<T>? = null
        call.subscribe { bean = it }
        waitUntil("the answer") { bean != null }
        return bean!!.data
    }

    /**
     * The loading dialog is told apart by its progress image, so another open dialog, such as a
     * LoginDialog, does not count; == true turns a missing dialog into false.
     */
    private fun loading() = ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.iv_progress) != null } == true

    private fun toast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun browseByCategory() {
        val a = start()
        // The first page of the first category holds 20 persons.
        assertEquals(20, pager(a).adapter!!.itemCount)
        assertEquals("孟浩然", page(a, 0).viewBinding!!.tvHeader.text)
        // Depth transform: the next page waits behind the current one, faded out.
        val next = page(a, 1).requireView().parent as View
        assertEquals(0f, next.alpha)
        assertEquals(-next.width.toFloat(), next.translationX)

        a.findViewById<View>(R.id.rb_legend).performClick()
        waitUntil("the legend persons") { pager(a).adapter!!.itemCount == 4 }
        assertEquals("盘古", page(a, 0).viewBinding!!.tvHeader.text)
        a.findViewById<View>(R.id.rb_modern).performClick()
        waitUntil("the modern persons") { pager(a).adapter!!.itemCount == 4 }
        assertEquals("鲁迅", page(a, 0).viewBinding!!.tvHeader.text)
    }

    @Test
    fun pagingLoadsTheNextPageNearTheEndOnly() {
        val a = start()
        // With 20 pages, selecting index 17 starts no load, while index 18 does.
        pager(a).setCurrentItem(17, false)
        assertFalse(loading())
        pager(a).setCurrentItem(18, false)
        assertTrue(loading())
        // Page 2 is on its way: the next selection asks for no second copy of it.
        pager(a).setCurrentItem(19, false)
        // Page 2 brings one person, so 21 pages rather than 22 also shows no duplicate request.
        waitUntil("page 2") { pager(a).adapter!!.itemCount == 21 }
        assertEquals("柳宗元", page(a, 20).viewBinding!!.tvHeader.text)
        // Page 3 is empty: nothing is added.
        pager(a).setCurrentItem(20, false)
        assertTrue(loading())
        waitUntil("page 3") { !loading() }
        assertEquals(21, pager(a).adapter!!.itemCount)
    }

    @Test
    fun searchOpensThePersonAndClearingBringsThePagerBack() {
        val a = start()
        val b = legend(a).viewBinding!!
        b.etHomeSearch.setText("李白")
        // Results replace the pager: the list shows while the pager is hidden.
        waitUntil("the results") { b.rvPersonList.childCount > 0 }
        assertFalse(b.legendViewPager.isShown)
        assertEquals(listOf("李白:古代"), texts(b.rvPersonList, R.id.tv_name, R.id.tv_era))
        b.rvPersonList.getChildAt(0).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(BasicInformationActivity::class.java.name, intent.component!!.className)
        assertEquals("2002", intent.getStringExtra("personId"))

        // The close icon ends the search and brings the pager back in place of the results.
        b.ivClose.performClick()
        assertTrue(b.legendViewPager.isShown)
        assertFalse(b.rvPersonList.isShown)
    }

    @Test
    fun searchNeedsTwoCharactersAndFollowsEachAnswer() {
        val b = legend(start()).viewBinding!!
        // One character starts no search; after the looper is idle the pager is still shown and
        // the list is not.
        b.etHomeSearch.setText("鲁")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(b.legendViewPager.isShown)
        assertFalse(b.rvPersonList.isShown)
        b.etHomeSearch.setText("鲁迅")
        waitUntil("鲁迅") { texts(b.rvPersonList, R.id.tv_name) == listOf("鲁迅") }
        // No match empties the list; a refused keyword is told, not a crash.
        b.etHomeSearch.setText("鲁迅传")
        waitUntil("no match") { b.rvPersonList.childCount == 0 }
        b.etHomeSearch.setText("  ")
        toast("请输入关键字")
        // A query typed before the last one is answered replaces it.
        b.etHomeSearch.setText("杜甫")
        b.etHomeSearch.setText("李白")
        waitUntil("李白") { texts(b.rvPersonList, R.id.tv_name).contains("李白") }
        assertEquals(listOf("李白"), texts(b.rvPersonList, R.id.tv_name))
        // A failed search leaves none of the last rows.
        whileDown { b.etHomeSearch.setText("李白传") }
        waitUntil("no rows") { b.rvPersonList.childCount == 0 }
    }

    @Test
    fun basicInformationShowsTheRows() {
        val (a, p) = personPage("3001", "鲁迅")
        assertEquals("鲁迅", a.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("鲁迅", p.viewBinding!!.tvHeader.text)
        val rows = texts(p.viewBinding!!.rvPage, R.id.tv_key, R.id.tv_value)
        // The first six rows come in a fixed order as key:value.
        assertEquals(listOf("姓名:鲁迅", "真实姓名:周树人", "英文名:Lu Xun", "别名:周樟寿，豫才", "性别:男", "字:豫才"), rows.take(6))
        assertTrue(rows.contains("代表作品:《狂人日记》、《阿Q正传》、《呐喊》、《朝花夕拾》"))
        // The introduction is always the last row.
        assertTrue(rows.last().startsWith("简介:"))
    }

    @Test
    fun aPersonWithAnImageShowsIt() {
        // With an image, the card view shows and the text header is hidden; the image itself
        // arrives later, hence the wait.
        val b = personPage("2002", "李白").second.viewBinding!!
        assertTrue(b.cvContainer.isShown)
        assertFalse(b.tvHeader.isShown)
        waitUntil("the image") { b.ivHeader.drawable != null }
    }

    @Test
    fun biographyAfterLogin() {
        val a = start()
        val toDetail = page(a, 0).viewBinding!!.tvToDetail
        // While logged out the click opens a LoginDialog and starts no activity.
        toDetail.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoginDialog)
        assertEquals(null, shadowOf(a).nextStartedActivity)
        logIn()
        toDetail.performClick()
        // After login the same click starts HomeSearchActivity, which is built from the intent the
        // click started.
        val d = Robolectric.buildActivity(HomeSearchActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        val b = d.viewBinding!!
        waitUntil("the biography") { b.rvBiography.childCount == 3 }
        assertEquals("孟浩然", b.tvName.text)
        assertEquals(listOf("隐居鹿门", "长安求仕", "黄鹤楼别"), texts(b.rvBiography, R.id.tv_worksContributions_title))
        assertEquals("山水田园诗清淡自然，有《孟浩然集》。", b.tvWorksContributions.text)
        assertTrue(b.tvEvaluationTitle.isShown && b.tvFamilyRelationsTitle.isShown)
        assertEquals("家世不详。", b.tvFamilyRelations.text)
    }

    @Test
    fun biographyHidesEmptyParts() {
        // The extra carries the person as JSON; the test uses a person whose evaluation and family
        // parts are empty.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity::class.java)
            .putExtra("HomePersonsModel", """{"personId":"2010","name":"王维"}""")
        val b = Robolectric.buildActivity(HomeSearchActivity::class.java, intent).setup().get().viewBinding!!
        // The evaluation title hiding is the sign that the answer arrived and was applied.
        waitUntil("the answer") { !b.tvEvaluationTitle.isShown }
        assertFalse(b.tvFamilyRelationsTitle.isShown || b.tvFamilyRelations.isShown)
        assertTrue(b.tvWorksContributionsTitle.isShown)
        // Works stay titled even without entries, and no biography rows are created.
        assertEquals(0, b.rvBiography.adapter!!.itemCount)
    }

    @Test
    fun favouriteFromThePage() {
        logIn()
        // Logging in before start lets the page load with the user's favourite state.
        val icon = page(start(), 0).viewBinding!!.ivCollection
        assertFalse(icon.isSelected)
        icon.performClick()
        waitUntil("favourited") { icon.isSelected }
        toast("收藏成功")
        // Page 1 of the favourites on the server holds exactly this person.
        assertEquals(listOf("孟浩然"), answer(HomeApi.usersFavorites("1")).map { it.personName })
        icon.performClick()
        waitUntil("unfavourited") { !icon.isSelected }
        toast("已取消收藏")
        assertEquals(0, answer(HomeApi.usersFavorites("1")).size)
    }

    @Test
    fun favouriteStateFollowsTheServer() {
        // While logged out the click only opens the LoginDialog and leaves the icon unselected.
        var icon = personPage("2005", "杜甫").second.viewBinding!!.ivCollection
        icon.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoginDialog)
        assertFalse(icon.isSelected)
        logIn()
        icon.performClick()
        waitUntil("favourited") { icon.isSelected }
        // A new page starts from the server's state.
        icon = personPage("2005", "杜甫").second.viewBinding!!.ivCollection
        assertTrue(icon.isSelected)
        // A lost session leaves the icon as it was and logs out.
        StubServers.reset()
        icon.performClick()
        toast("会话已失效")
        assertTrue(icon.isSelected)
        assertFalse(SharedPreferencesUtils.isLogin())
    }

    /**
     * Also smart-casts the dialog, so callers get an ErrorReportDialog that is showing.
     */
    private fun reportDialog(): Dialog {
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d is ErrorReportDialog && d.isShowing)
        return d
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun reportAnErrorFromThePage() {
        logIn()
        page(start(), 0).viewBinding!!.ivError.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val d = reportDialog()
        val types = listOf(R.id.tv_data, R.id.tv_detail, R.id.tv_relationship, R.id.tv_other)
        // Each type label must fit on one line.
        assertEquals(listOf(1, 1, 1, 1), types.map { d.findViewById<TextView>(it).lineCount })
        assertEquals("人物姓名：孟浩然", d.findViewById<TextView>(R.id.tv_person_name).text)
        d.findViewById<View>(R.id.tv_relationship).performClick()
        d.findViewById<EditText>(R.id.et_feed_back).setText("李白不是他的亲戚")
        d.findViewById<View>(R.id.tv_commit).performClick()
        waitUntil("sent") { !d.isShowing }
        toast("反馈已提交")
        // The relationship type is stored as type 2 on the server, alongside the person and the
        // text.
        val f = answer(HomeApi.feedbacksList("1")).single()
        assertEquals(listOf("孟浩然", "2", "李白不是他的亲戚"), listOf(f.personName, "${f.feedbackType}", f.feedbackContent))
    }

    @Test
    fun emptyReportIsRefused() {
        logIn()
        personPage("2004", "汪伦").second.viewBinding!!.ivError.performClick()
        val d = reportDialog()
        val text = d.findViewById<EditText>(R.id.et_feed_back)
        // Empty content is refused locally: the toast is there at once and no loading dialog
        // opens.
        d.findViewById<View>(R.id.tv_commit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(loading())
        // Blanks go out, the server refuses them and the form stays open.
        ShadowToast.reset()
        // Blanks pass the local check but the server refuses them with the same text. The dialog
        // stays open and nothing is stored.
        text.setText("   ")
        d.findViewById<View>(R.id.tv_commit).performClick()
        toast("请输入反馈内容")
        assertTrue(d.isShowing)
        assertEquals(0, answer(HomeApi.feedbacksList("1")).size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareThePageAsPng() {
        logIn()
        val a = start()
        val b = page(a, 0).viewBinding!!
        b.ivShare.performClick()
        // The chooser starts only after the image is written, so the test waits for it.
        waitUntil("the chooser") { shadowOf(a).peekNextStartedActivity() != null }
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("cn.miveto.android.miveto.fileprovider", uri.authority)
        // The file is read from the cache directory under the URI's last path segment.
        val bytes = File(a.cacheDir, uri.lastPathSegment!!).readBytes()
        val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The PNG is as wide as the scroll view and as tall as its content child, so it holds the
        // whole page, not just the visible part.
        assertEquals(b.nestedScrollView.width, png.width)
        assertEquals(b.nestedScrollView.getChildAt(0).height, png.height)
    }
}
