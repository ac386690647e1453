/*
 * Turns chart values into text. Id 4 uses ChartHelper.decimalFormat, and other ids give whole
 * numbers grouped by thousands, so 1234.5 becomes "1,234" under DecimalFormat's half-even
 * rounding.
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class NumberAxisFormatter:ValueFormatter{
    val id:Int

    constructor(id:Int):super(){
        this.id = id
    }
    override fun getFormattedValue( value:Float):String {
        return when(this.id){
            4->{
                ChartHelper.decimalFormat.format(value.toDouble())
            }
            else->{
                DecimalFormat("###,###,##0").format(value.toDouble())
            }
        }
    }
}
