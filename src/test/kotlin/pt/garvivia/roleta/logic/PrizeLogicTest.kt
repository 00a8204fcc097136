/*
 * Draws many random prizes and compares each prize's observed share with its weight.
 */
package pt.garvivia.roleta.logic

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PrizeLogicTest {
    @Test
    fun drawsEachPrizeByItsWeight() {
        val draws = 100_000
        val counts = List(draws) { PrizeLogic.getRandomPrize() }.groupingBy { it.id }.eachCount()
        // Every drawn id must belong to a listed prize.
        assertTrue(PrizeLogic.prizes.map { it.id }.containsAll(counts.keys))
        // The weights sum to 100, so each is its prize's share in percent.
        for (prize in PrizeLogic.prizes) {
            // The tolerance is one percentage point; for example, weight 30 passes with 29,000 to
            // 31,000 draws.
            assertEquals(prize.weight, 100.0 * (counts[prize.id] ?: 0) / draws, 1.0)
        }
    }
}
