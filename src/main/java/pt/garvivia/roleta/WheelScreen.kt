/*
 * Shows a roulette wheel, a spin button and, once a spin has ended, the text of the prize it
 * landed on. The button only bumps an integer counter that is passed to RouletteWheel.
 * RouletteWheel reports the result through onSpinEnd, which stores it in state so the text below
 * it recomposes.
 */
package pt.garvivia.roleta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import pt.garvivia.roleta.logic.Prize
import pt.garvivia.roleta.ui.components.RouletteWheel
import pt.garvivia.roleta.ui.theme.BackgroundLight
import pt.garvivia.roleta.ui.theme.TextMain

@Composable
fun WheelScreen() {
    // Each press increments the trigger and starts a spin; 0 never spins.
    var spinTrigger by remember { mutableIntStateOf(0) }
    // The prize of the last spin that ended; null until one has.
    var prize by remember { mutableStateOf<Prize?>(null) }

    Column(
        modifier = Modifier.fillMaxSize().background(BackgroundLight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The wheel is the only place that writes prize, so the shown text always comes from the
        // last finished spin.
        RouletteWheel(
            spinTrigger = spinTrigger,
            onSpinEnd = { prize = it },
            modifier = Modifier.fillMaxWidth()
        )
        // Incrementing gives every press a new value, so repeated presses each count as a change,
        // unlike setting a flag that may already be true.
        Button(onClick = { spinTrigger++ }) {
            Text("Girar")
        }
        // Once set, the text stays on screen through later spins until the next onSpinEnd replaces
        // it.
        prize?.let { Text(it.text, color = TextMain) }
    }
}
