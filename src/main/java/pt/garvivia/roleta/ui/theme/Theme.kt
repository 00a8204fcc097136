/*
 * Wraps content in MaterialTheme with a fixed light colour scheme built from the shared colour
 * constants. After composition, it paints the status bar in the background colour and switches it
 * to dark icons.
 */
package pt.garvivia.roleta.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val LightColorScheme = lightColorScheme(
    primary = PrimaryBlue,
    background = BackgroundLight,
    onBackground = TextMain,
    surface = BackgroundLight
)

@Composable
fun RoletaEPVCTheme(
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    // Skipped in layout previews, which have no app window to change.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the window settings are reapplied
        // each time.
        SideEffect {
            // Requires the view's context to be an Activity, or this cast throws.
            val window = (view.context as Activity).window
            window.statusBarColor = BackgroundLight.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }

    MaterialTheme(
        colorScheme = LightColorScheme,
        content = content
    )
}
