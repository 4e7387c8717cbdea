package language

import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * How the charts write the values on their bars and lines: one shared instance holding the value
 * formatter the data sets are given (under the names the screens use) and the typeface of those
 * values.
 */
class LanguageManager private constructor() {

    /**
     * Writes a value with at most two decimals. Zero writes nothing: the charts pad their bars
     * with zero-valued blank bars, which show no label.
     */
    @JvmField
    val formatter: ValueFormatter = object : ValueFormatter() {
        private val format = DecimalFormat("0.##")

        override fun getFormattedValue(value: Float): String =
            if (value == 0f) "" else format.format(value.toDouble())
    }

    @JvmField
    val chartTextColor: ValueFormatter = formatter

    @JvmField
    val lineMode: ValueFormatter = formatter

    @JvmField
    val valueFormatter: ValueFormatter = formatter

    @JvmField
    val typeface: Typeface = Typeface.DEFAULT

    companion object {
        @JvmField
        val instance = LanguageManager()
    }
}
