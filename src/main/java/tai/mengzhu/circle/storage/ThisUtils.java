package tai.mengzhu.circle.storage;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThisUtils {
    /**
     * The composed picture that PsSaveActivity shows and saves.
     */
    public static Bitmap hechengBitmap;

    /**
     * Colours to pick from; the last one is the "more colours" entry.
     */
    public static List<Integer> getColor2() {
        // A new list on every call, so callers may change it freely.
        return new ArrayList<>(Arrays.asList(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
                Color.GREEN, Color.BLUE, Color.MAGENTA, Color.GRAY));
    }
}
