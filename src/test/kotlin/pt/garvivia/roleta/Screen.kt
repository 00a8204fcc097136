/*
 * Helpers shared by the Robolectric UI tests. One copies the drawn window into a bitmap for pixel
 * checks. The other lists the prize texts that the Compose tree shows right now.
 */
package pt.garvivia.roleta

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import org.robolectric.Shadows.shadowOf
import pt.garvivia.roleta.logic.PrizeLogic

/** The window as drawn; needs @GraphicsMode(NATIVE). */
fun screenshot(activity: Activity): Bitmap {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    // PixelCopy delivers through the main looper, so the looper is idled before the bitmap is
    // returned; the empty listener ignores the result code.
    PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
    shadowOf(Looper.getMainLooper()).idle()
    return bitmap
}

/** The prize texts on screen, once for each node that shows one. */
fun ComposeTestRule.shownPrizeTexts(): List<String> =
    PrizeLogic.prizes.map { it.text }.distinct().flatMap { text ->
        onAllNodesWithText(text).fetchSemanticsNodes().map { text }
    }
