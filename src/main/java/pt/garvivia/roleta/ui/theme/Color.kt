package pt.garvivia.roleta.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * ARGB literals; the leading FF makes each colour fully opaque.
 */
val PrimaryBlue = Color(0xFF3B82F6)
val BackgroundLight = Color(0xFFF8FAFC) // Fundo com tom azulado
val TextMain = Color(0xFF0F172A)
