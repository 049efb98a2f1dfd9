/*
 * Starts MainActivity under Robolectric with native graphics and waits until the legend pager has
 * pages. It then draws the whole window into a bitmap and saves it as a PNG. Finally it prints
 * every shown text of the window and of each dialog that is still open.
 */
package cn.miveto.android.miveto

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.miveto.android.miveto.activity.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start (README): MainActivity in Robolectric against the stand-ins. Writes
 * target/start.png of the first screen and prints the texts it shows. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the first persons") {
            // Elvis binds tighter than the comparison, so a missing pager or adapter counts as
            // zero pages.
            activity.findViewById<ViewPager2>(R.id.legend_view_pager)?.adapter?.itemCount ?: 0 > 0
        }
        val root = activity.window.decorView
        // Relies on setup() having laid out the window; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument has no effect; use closes the stream even if
        // compress throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen (target/start.png):")
        printTexts(root)
        // The shown-dialog list can keep dialogs that were dismissed, so only those still showing
        // are printed.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("Dialog:")
            printTexts(it.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped.
        if (!view.isShown) return
        // Newlines become spaces so that each text stays on one printed line.
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text.toString().replace("\n", " "))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
