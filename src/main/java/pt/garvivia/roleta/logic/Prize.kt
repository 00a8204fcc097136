/*
 * Describes one prize entry with an id, a label, a relative draw weight and a hex colour string.
 */
package pt.garvivia.roleta.logic

data class Prize(
    val id: Int,
    val text: String,
    val weight: Double,
    val colorHex: String
)
