/*
 * Starts the app by setting the Compose content to WheelScreen, wrapped in RoletaEPVCTheme so the
 * screen gets the theme's colours and status bar setup.
 */
package pt.garvivia.roleta

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import pt.garvivia.roleta.ui.theme.RoletaEPVCTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RoletaEPVCTheme {
                WheelScreen()
            }
        }
    }
}
