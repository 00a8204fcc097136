/*
 * Keeps a fixed list of ten prizes and draws one at random, in proportion to its weight. The
 * weights add up to 100, so each weight reads as a percentage chance.
 */
package pt.garvivia.roleta.logic

object PrizeLogic {
    val prizes = listOf(
        Prize(1, "Tenta novamente", 13.33, "#4F46E5"),
        Prize(2, "Fica para a próxima", 12.50, "#06B6D4"),
        Prize(3, "Um chapéu", 1.50, "#10B981"),
        Prize(4, "Uma caneta", 8.00, "#F59E0B"),
        Prize(5, "Tenta novamente", 13.33, "#EC4899"),
        Prize(6, "Tenta novamente", 13.34, "#4F46E5"),
        Prize(7, "Fica para a próxima", 12.50, "#06B6D4"),
        Prize(8, "Uma garrafa", 7.00, "#10B981"),
        Prize(9, "Um porta-lápis", 3.50, "#F59E0B"),
        Prize(10, "Um lápis", 15.00, "#EC4899")
    )

    fun getRandomPrize(): Prize {
        val totalWeight = prizes.sumOf { it.weight }
        // Math.random() is in [0,1), so the value falls in [0, totalWeight). For example, 30.0
        // passes the running sums 13.33, 25.83 and 27.33, then stops at prize 4 (35.33).
        val randomValue = Math.random() * totalWeight
        var cumulativeWeight = 0.0
        for (prize in prizes) {
            cumulativeWeight += prize.weight
            if (randomValue <= cumulativeWeight) return prize
        }
        // Fallback if the loop ends without a match, such as from floating-point rounding.
        return prizes.last()
    }
}
