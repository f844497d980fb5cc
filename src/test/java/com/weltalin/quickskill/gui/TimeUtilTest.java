package com.weltalin.quickskill.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class TimeUtilTest {
    @Test
    void sortIntegersTakesAnEmptyRange() {
        // Bounds are inclusive, so 0 to -1 is empty and must not throw.
        TimeUtil.sortIntegers(new Integer[0], 0, -1);
        Integer[] some = {3, 1, 2};
        TimeUtil.sortIntegers(some, 0, 2);
        assertArrayEquals(new Integer[] {1, 2, 3}, some);
    }
}
