/*
 * Draws random integers from small fixed ranges by rejection sampling and builds lists of distinct
 * random indices whose lengths come from those ranges; each method creates its own Random.
 */
package yuth.photo.battery.saver.amblem.inc.utils;

import java.util.ArrayList;
import java.util.Random;

public class RandomUtils {

    public static int randomBigNumber() {
        Random rand = new Random();
        int rand_int;
        do {
            // Draws 0..279 and rejects 0..250, so the result is uniform over 251..279.
            rand_int = rand.nextInt(280);
        } while (rand_int <= 250);
        return rand_int;
    }

    public static ArrayList<Integer> randomUniqueIndices(int tarSize) {
        Random rand = new Random();
        ArrayList<Integer> randIndices = new ArrayList<Integer>();
        int tarCount = randomCountLarge();
        int tarItem;
        do {
            // tarSize must be positive for nextInt and at least the target count of 5 to 7, or no
            // new index can be found and the loop never ends.
            tarItem = rand.nextInt(tarSize);
            if (!randIndices.contains(tarItem)) {
                randIndices.add(tarItem);
            }
        } while (randIndices.size() < tarCount);

        return randIndices;
    }

    public static ArrayList<Integer> randomUniqueIndicesExcluding(int tarSize, ArrayList<Integer> exclude) {
        Random rand = new Random();
        ArrayList<Integer> randIndices = new ArrayList<Integer>();
        int tarCount = randomCountSmall();
        int tarItem;
        do {
            tarItem = rand.nextInt(tarSize);
            // Needs 3 or 4 values in 0..tarSize-1 outside exclude, since randomCountSmall returns
            // 3 or 4, or the loop cannot finish.
            if (!exclude.contains(tarItem) && !randIndices.contains(tarItem)) {
                randIndices.add(tarItem);
            }
        } while (randIndices.size() < tarCount);

        return randIndices;
    }

    public static int randomCountLarge() {
        Random rand = new Random();
        int rand_int;
        do {
            rand_int = rand.nextInt(8);
        } while (rand_int <= 4);
        return rand_int;
    }

    public static int randomCountSmall() {
        Random rand = new Random();
        int rand_int;
        do {
            rand_int = rand.nextInt(5);
        } while (rand_int <= 2);
        return rand_int;
    }
}
