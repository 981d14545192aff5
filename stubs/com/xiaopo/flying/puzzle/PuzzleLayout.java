/*
 * Plain stand-in for the puzzle library (com.xiaopo.flying.puzzle), which no registry here serves:
 * a puzzle layout, the areas it splits a square into, each in units of the square's side.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

public class PuzzleLayout {
    private final List<RectF> areas;

    public PuzzleLayout(RectF... areas) {
        this.areas = Arrays.asList(areas);
    }

    public List<RectF> getAreas() {
        return areas;
    }
}
