/*
 * Writes the startup screen to a file instead of asserting on it. Its only checks are that
 * startup, drawing and the PNG write do not throw.
 */
package pt.garvivia.roleta

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Starts the app on Robolectric as Android would and writes its screen to target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Lets composition settle, so the image shows a complete first frame.
        rule.waitForIdle()
        // The path is relative to the working directory, and the target folder must already exist.
        val file = File("target/screen.png")
        // PNG is lossless, so the quality value is ignored.
        file.outputStream().use { screenshot(rule.activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
    }
}
