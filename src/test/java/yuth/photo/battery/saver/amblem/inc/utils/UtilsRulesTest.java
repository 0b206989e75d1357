/*
 * Each random test draws many times, checks every result against its bounds and collects the
 * values or list sizes it sees, then compares that set with the full expected range, so a range
 * that is too narrow fails as well as one too wide. formatBytes is checked at fixed byte counts on
 * both sides of each unit change.
 */
package yuth.photo.battery.saver.amblem.inc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** RandomUtils' ranges and exclusion, and FileHelper.formatBytes. */
public class UtilsRulesTest {

    @Test
    public void randomBigNumberCoversExactly251To279() {
        Set<Integer> seen = new HashSet<>();
        // 251 to 279 inclusive is 279 - 251 + 1 = 29 values; missing one of them in 3000 draws by
        // chance is vanishingly unlikely.
        for (int i = 0; i < 3000; i++) {
            int n = RandomUtils.randomBigNumber();
            assertTrue("drew " + n, n >= 251 && n <= 279);
            seen.add(n);
        }
        assertEquals(29, seen.size());
    }

    @Test
    public void uniqueIndicesAreDistinctInRangeAndCounted() {
        ArrayList<Integer> exclude = new ArrayList<>(Arrays.asList(0, 2, 4, 6, 8));
        Set<Integer> sizes = new HashSet<>();
        Set<Integer> sizesExcluding = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            ArrayList<Integer> picked = RandomUtils.randomUniqueIndices(8);
            assertDistinctBelow(8, picked);
            sizes.add(picked.size());

            // Of 0 to 8, excluding 0, 2, 4, 6 and 8 leaves only 1, 3, 5 and 7, from which 3 or 4
            // distinct indices are expected.
            ArrayList<Integer> rest = RandomUtils.randomUniqueIndicesExcluding(9, exclude);
            assertDistinctBelow(9, rest);
            for (int index : rest) {
                assertFalse("excluded " + index, exclude.contains(index));
            }
            sizesExcluding.add(rest.size());
        }
        assertEquals(new HashSet<>(Arrays.asList(5, 6, 7)), sizes);
        assertEquals(new HashSet<>(Arrays.asList(3, 4)), sizesExcluding);
    }

    private static void assertDistinctBelow(int size, ArrayList<Integer> indices) {
        // A repeated index collapses in the HashSet, so the set's size falls below the list's.
        assertEquals("repeats in " + indices, indices.size(), new HashSet<>(indices).size());
        for (int index : indices) {
            assertTrue("out of range: " + index, index >= 0 && index < size);
        }
    }

    @Test
    public void formatBytesPicksUnitAtEach1024() {
        assertEquals("512 B", FileHelper.formatBytes(512));
        assertEquals("1023 B", FileHelper.formatBytes(1023));
        assertEquals("1.00 KB", FileHelper.formatBytes(1024));
        assertEquals("1.50 KB", FileHelper.formatBytes(1536));
        assertEquals("1.00 MB", FileHelper.formatBytes(1024 * 1024));
        // 2097152000 / 1024^3 = 1.953125, which shows as 1.95.
        assertEquals("1.95 GB", FileHelper.formatBytes(2097152000L));
        // Long.MAX_VALUE is 2^63 - 1 bytes, just under 8 EB, and rounds up to 8.00.
        assertEquals("8.00 EB", FileHelper.formatBytes(Long.MAX_VALUE));
    }
}
