/*
 * Draws a prize wheel as a fixed red pointer over a rotating disc with one colored, numbered slice
 * per entry of PrizeLogic.prizes. Raising spinTrigger starts a coroutine that picks a random prize
 * and animates a single Animatable rotation value so that the prize's slice ends under the
 * pointer, then reports it through onSpinEnd. The Canvas reads that rotation value through
 * Modifier.rotate on every frame, so the animation and the drawing share only that one value.
 */
package pt.garvivia.roleta.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin
import pt.garvivia.roleta.logic.Prize
import pt.garvivia.roleta.logic.PrizeLogic

@Composable
fun RouletteWheel(
    spinTrigger: Int, // Increment this to trigger spin
    onSpinEnd: (Prize) -> Unit,
    modifier: Modifier = Modifier
) {
    val prizes = PrizeLogic.prizes
    // Every slice has the same angle; with 8 prizes each spans 45 degrees.
    val sliceAngle = 360f / prizes.size
    
    // Animation state
    val rotation = remember { Animatable(0f) }
    val resultPrize = remember { mutableStateOf<Prize?>(null) }
    val textMeasurer = rememberTextMeasurer()

    // Start spin when trigger changes
    LaunchedEffect(spinTrigger) {
        // LaunchedEffect also runs on first composition with the initial trigger, so a value of 0
        // is skipped. A new trigger value cancels a spin still running, and that spin's onSpinEnd
        // is not called.
        if (spinTrigger > 0) {
            // The prize is chosen before the animation, and the rotation is derived from it.
            val finalPrize = PrizeLogic.getRandomPrize()
            
            // Angle of the winning slice's center relative to the top
            val sliceCenterAngle = finalPrize.id * sliceAngle - sliceAngle
            // Rotation only grows from 0 here, so this remainder is never negative.
            val currentRotMod = rotation.value % 360f
            // Bring the winning slice to the top after 5 full spins (1800 deg)
            val targetRot = 360f - sliceCenterAngle + 1800f
            // Dropping the current remainder keeps whole turns already made. With 8 slices, id 3
            // and a current value of 2070: center 90, targetRot 2070, remainder 270, total
            // 1800+2070=3870. The disc turns 1800 degrees more and ends again at 270 mod 360, with
            // slice 2 on top.
            val totalRotation = rotation.value - currentRotMod + targetRot
            
            rotation.animateTo(
                targetValue = totalRotation,
                animationSpec = tween(durationMillis = 4000, easing = FastOutSlowInEasing)
            )
            
            // Runs only if animateTo finishes without being cancelled.
            onSpinEnd(finalPrize)
        }
    }

    Box(
        modifier = modifier.aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // Draw Wheel
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .shadow(16.dp, CircleShape)
                .clip(CircleShape),
            color = Color.White
        ) {
            // Modifier.rotate turns the drawing clockwise, which is the same direction as the
            // slice angles.
            Canvas(modifier = Modifier.fillMaxSize().rotate(rotation.value)) {
                val radius = size.minDimension / 2
                val center = Offset(size.width / 2, size.height / 2)

                prizes.forEachIndexed { index, prize ->
                    // Shift by -90 deg so that the first slice is centered at the top
                    val startAngle = -90f - (sliceAngle / 2) + (index * sliceAngle)
                    
                    // parseColor throws if colorHex is not a color string it accepts.
                    val color = Color(android.graphics.Color.parseColor(prize.colorHex))
                    
                    drawArc(
                        color = color,
                        startAngle = startAngle,
                        sweepAngle = sliceAngle,
                        useCenter = true,
                        topLeft = Offset(center.x - radius, center.y - radius),
                        size = Size(size.minDimension, size.minDimension)
                    )
                    
                    // Draw text
                    val textAngle = startAngle + sliceAngle / 2
                    val textRad = Math.toRadians(textAngle.toDouble())
                    val textRadius = radius * 0.75f // Draw text near edge
                    // Canvas y grows downward, so these angles run clockwise from the positive x
                    // axis, the same as in drawArc.
                    val textPosX = center.x + cos(textRad).toFloat() * textRadius
                    val textPosY = center.y + sin(textRad).toFloat() * textRadius
                    
                    // Simple number text
                    val textLayoutResult = textMeasurer.measure(
                        text = prize.id.toString(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = (0.15f * radius).sp, // Relative size
                            fontWeight = FontWeight.Bold
                        )
                    )
                    
                    // Rotate text to match slice
                    val textSize = textLayoutResult.size
                    // Saving and restoring keeps the translate and rotate on this label only, so
                    // the next slice starts from an untouched canvas.
                    drawContext.canvas.save()
                    drawContext.canvas.translate(textPosX, textPosY)
                    // For the top slice textAngle is -90, so the label is turned 0 degrees and
                    // stays upright.
                    drawContext.canvas.rotate(textAngle + 90f) // 90 to make text tangent
                    
                    // The negative half-size offset centers the label on the translated point.
                    drawText(
                        textLayoutResult = textLayoutResult,
                        topLeft = Offset(-textSize.width / 2f, -textSize.height / 2f)
                    )
                    drawContext.canvas.restore()
                }
                
                // Center circle
                drawCircle(
                    color = Color.White,
                    radius = radius * 0.15f,
                    center = center
                )
                // The outline is drawn over the white disc of the same radius after the slices, so
                // it covers where the slices meet.
                drawCircle(
                    color = Color.LightGray,
                    radius = radius * 0.15f,
                    center = center,
                    style = Stroke(width = 8f)
                )
            }
        }
        
        // Pointer (Fixed at top) - Drawn as arrow
        Canvas(modifier = Modifier
            .size(40.dp)
            .align(Alignment.TopCenter)
            .padding(top = 4.dp)) {
            // The triangle's tip is at the bottom center, so it points down into the wheel.
            val path = Path().apply {
                moveTo(size.width / 2, size.height)
                lineTo(0f, 0f)
                lineTo(size.width, 0f)
                close()
            }
            drawPath(path, Color.Red)
        }
    }
}
