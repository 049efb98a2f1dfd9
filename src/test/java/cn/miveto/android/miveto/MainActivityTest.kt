/*
 * Checks three things on MainActivity: its bottom tabs, the home pager refilling after its
 * fragment is detached and reattached, and a runtime permission answer reaching the listener. Each
 * test builds a fresh activity with setup(). Because persons arrive from the stub server, the
 * tests poll the main looper through waitUntil before asserting.
 */
package cn.miveto.android.miveto

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.miveto.android.miveto.activity.MainActivity
import com.garvaza.biography.fragment.HomeFragment
import com.garvaza.biography.fragment.LegendFragment
import com.garvaza.biography.fragment.MyFragment
import com.garvaza.biography.fragment.PoetryFragment
import com.garvaza.biography.fragment.RelativeNetworkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {

    @Test
    fun startShowsHomeAndEachTabShowsItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.viewBinding!!
        // The category buttons sit on the home page, so the test waits until its legend pager
        // holds persons before checking them.
        waitUntil("the ancient persons") {
            activity.findViewById<ViewPager2>(R.id.legend_view_pager)?.adapter?.itemCount ?: 0 > 0
        }
        assertTrue(activity.findViewById<View>(R.id.rb_ancient).isShown)
        assertTrue(activity.findViewById<View>(R.id.rb_legend).isShown)
        assertTrue(activity.findViewById<View>(R.id.rb_modern).isShown)

        // mapOf keeps insertion order, so home comes last and is reached from the my tab, not
        // shown from the start.
        val tabs = mapOf(
            binding.rbNetwork to RelativeNetworkFragment::class.java,
            binding.rbPoetry to PoetryFragment::class.java,
            binding.rbMy to MyFragment::class.java,
            binding.rbHome to HomeFragment::class.java
        )
        for ((tab, page) in tabs) {
            tab.performClick()
            waitUntil("${page.simpleName} shown") {
                activity.supportFragmentManager.fragments.any { page.isInstance(it) && it.isVisible }
            }
            // Only fragments in ll_container are compared. The list must be exactly the clicked
            // page, so a previous tab that stays visible fails.
            val shown = activity.supportFragmentManager.fragments.filter { it.isVisible && it.id == R.id.ll_container }
            assertEquals(listOf(page), shown.map { it.javaClass })
        }
    }

    @Test
    fun theHomeTabsGoAndComeBackWithTheHomePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val home = fm.fragments.single { it is HomeFragment }
        waitUntil("the ancient persons") { home.requireView().findViewById<ViewPager2>(R.id.legend_view_pager)?.adapter?.itemCount ?: 0 > 0 }
        // commitNow applies the detach at once, so the following check already sees the new state
        // of the activity's manager.
        fm.beginTransaction().detach(home).commitNow()
        assertTrue(fm.fragments.none { it is LegendFragment })
        fm.beginTransaction().attach(home).commitNow()
        // requireView returns the view created on reattach, whose pager must fill again from a
        // fresh request.
        waitUntil("the persons on the new home page") {
            home.requireView().findViewById<ViewPager2>(R.id.legend_view_pager)?.adapter?.itemCount ?: 0 > 0
        }
    }

    @Test
    fun aPermissionAnswerReachesTheListener() {
        val answers = mutableListOf<Boolean>()
        val listener = object : BaseActivity.RuntimePermissionListener {
            override fun onRuntimePermissionGranted() { answers.add(true) }
            override fun onRuntimePermissionDenied() { answers.add(false) }
        }
        // Denied comes first, then granted, each on a new activity. The one listener records both,
        // so the final list checks both the mapping and the order.
        for (answer in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.checkRuntimePermission(arrayOf(Manifest.permission.CAMERA), listener)
            // The request code the activity used is read back, so the answer arrives with the code
            // it expects, as from the system.
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
        }
        assertEquals(listOf(false, true), answers)
    }
}
