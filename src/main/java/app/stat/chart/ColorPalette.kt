package app.stat.chart

import android.graphics.Color

/**
 * The `ColorPalette` object represents a palette of colors used for charting or visualizations.
 */
object ColorPalette {

    /**
     * The palette property is a lazy array of color hex strings, representing a set of custom colors.
     */
    val palette: Array<String> by lazy {
        arrayOf(
            "#E86C59", "#F0B95A", "#4AACE4", "#35C09A", "#DA73C5", "#80AE3D",
            "#896FB6", "#9C3C6F", "#42BAB6", "#3A727F", "#C26E41", "#A08C25"
        )
    }

    /**
     * Returns the palette color at [index] as a Color int, wrapping around the palette size.
     */
    fun colorAt(index: Int): Int {
        // Wraps past the end: index 13 gives 13 % 12 = 1, "#F0B95A". A negative index gives a
        // negative remainder, which is outside the array.
        return Color.parseColor(palette[index % palette.size])
    }
}
