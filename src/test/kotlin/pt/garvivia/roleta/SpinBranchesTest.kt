/*
 * Checks spin timing in WheelScreen against a hand-driven clock. No prize may appear without a
 * press, and a second press during a spin is expected to restart the spin.
 */
package pt.garvivia.roleta

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpinBranchesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun holdClock() {
        // With auto-advance off, time moves only through advanceTimeBy, so each assertion sees an
        // exact point of a spin.
        rule.mainClock.autoAdvance = false
    }

    @Test
    fun nothingSpinsBeforeTheFirstPress() {
        rule.mainClock.advanceTimeBy(5_000)
        assertEquals(emptyList<String>(), rule.shownPrizeTexts())
    }

    @Test
    fun pressMidSpinCancelsTheRunningSpin() {
        rule.onNodeWithText("Girar").performClick()
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("Girar").performClick()
        // This is 4.5 s after the first press but only 3.5 s after the second, so no prize should
        // show if the first spin was cancelled.
        rule.mainClock.advanceTimeBy(3_500)
        assertEquals(emptyList<String>(), rule.shownPrizeTexts())
        // Now 4.5 s have passed since the second press, and exactly one prize text must show.
        rule.mainClock.advanceTimeBy(1_000)
        assertEquals(1, rule.shownPrizeTexts().size)
    }
}
