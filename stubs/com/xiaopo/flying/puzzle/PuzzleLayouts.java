/*
 * Plain stand-in for the puzzle library (com.xiaopo.flying.puzzle), which no registry here serves:
 * the layouts on offer.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PuzzleLayouts {
    public static List<PuzzleLayout> getAll() {
        return new ArrayList<>(Arrays.asList(
                new PuzzleLayout(new RectF(0, 0, 1, 1)),
                new PuzzleLayout(new RectF(0, 0, .5f, 1), new RectF(.5f, 0, 1, 1)),
                new PuzzleLayout(new RectF(0, 0, 1, .5f), new RectF(0, .5f, 1, 1)),
                new PuzzleLayout(new RectF(0, 0, .5f, .5f), new RectF(.5f, 0, 1, .5f),
                        new RectF(0, .5f, .5f, 1), new RectF(.5f, .5f, 1, 1))));
    }
}
