package cn.com.ixvabex.xinghuilefitness.utils;

/**
 * Colour conversions.
 */
public class ColorUtil {

    /**
     * A colour int as "#AARRGGBB", which Color.parseColor reads back; 0x80FF0000 gives "#80FF0000".
     */
    public static String convertToARGB(int color) {
        return String.format("#%08X", color);
    }
}
