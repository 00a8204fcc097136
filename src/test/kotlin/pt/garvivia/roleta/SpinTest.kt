/*
 * Spins the wheel with native graphics and checks that the colour drawn just under the pointer
 * belongs to a prize with the text that is shown. It reads real pixels, so it depends on the
 * screenshot helper and on the wheel's layout at the top of the screen.
 */
package pt.garvivia.roleta

import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pt.garvivia.roleta.logic.PrizeLogic

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpinTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun spinEndsWithTheShownPrizeUnderThePointer() {
        // The offsets below are taken from the root node's top centre, where the wheel's pointer
        // is expected, because the wheel fills the width at the top.
        val wheel = rule.onRoot().fetchSemanticsNode().boundsInWindow
        // dp offsets become pixels through the density; for example, at density 2, 38 dp is 76 px.
        val dp = rule.activity.resources.displayMetrics.density
        // Just right of the pointer's tip (40 dp down), above the slice's number.
        val x = (wheel.center.x + 6 * dp).toInt()
        val y = (wheel.top + 38 * dp).toInt()
        // Prizes that share a text and a colour can hide a wrong slice in one spin, so spin three times.
        repeat(3) {
            rule.onNodeWithText("Girar").performClick()
            // Five seconds are taken to be enough for a spin to end; single() fails unless exactly
            // one prize text is shown.
            rule.mainClock.advanceTimeBy(5_000)
            val text = rule.shownPrizeTexts().single()
            // Every colour of a prize with this text is accepted, since the text alone cannot tell
            // which of those slices was hit.
            val colours = PrizeLogic.prizes.filter { it.text == text }.map { Color.parseColor(it.colorHex) }
            val pixel = screenshot(rule.activity).getPixel(x, y)
            assertTrue("%08X under the pointer for $text".format(pixel), pixel in colours)
        }
    }
}
