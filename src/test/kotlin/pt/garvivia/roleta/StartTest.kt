/*
 * Checks the first screen that MainActivity shows. The spin button must be displayed, and the
 * status bar must use the light background colour with dark icons.
 */
package pt.garvivia.roleta

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.garvivia.roleta.ui.theme.BackgroundLight

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsTheWheelScreenUnderALightStatusBar() {
        rule.onNodeWithText("Girar").assertIsDisplayed()
        val window = rule.activity.window
        // Both sides are compared as ARGB ints, because the window holds its status bar colour as
        // an int.
        assertEquals(BackgroundLight.toArgb(), window.statusBarColor)
        // A light status bar appearance draws dark icons, which keeps them readable on the light
        // background.
        assertTrue(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
    }
}
