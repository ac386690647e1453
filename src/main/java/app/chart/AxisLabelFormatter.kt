/*
 * A chart formatter with two modes, chosen by constructor. With a unit string, axis labels become
 * grouped whole numbers followed by the unit. With a label array, values map to array entries.
 * Each mode overrides only one method and otherwise falls back to the ValueFormatter defaults.
 */
package app.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class AxisLabelFormatter :ValueFormatter{
    val receiver:Any
    val id:Int

    constructor(unit:String):this(id = 0, receiver = unit)
    constructor(labels:Array<String>):this(id = 1, receiver = labels)

    private constructor(id:Int, receiver:Any):super(){
        this.id = id
        this.receiver = receiver
    }

    override fun getAxisLabel( value:Float,  axis:AxisBase?):String{
        when(this.id){
            0->{
                // The pattern groups thousands and drops decimals. For example, 12345.6 with unit
                // "km" becomes "12,346km" in a locale that groups with commas.
                val formattedLabel = DecimalFormat("###,###,##0").format(value.toDouble())
                return StringBuilder().append(formattedLabel!!).append(receiver as String)
                    .toString()
            }
            else->{
                return super.getAxisLabel(value, axis)
            }
        }
    }
    override fun getFormattedValue(value:Float):String {
        when(this.id){
            1->{
                // Clamps the value to the array bounds: with 5 labels, -1 maps to index 0 and 9
                // maps to index 4. An empty array leaves the index at -1, and the lookup throws.
                val index = Math.min(
                    Math.max(
                        value.toInt(),0),
                    (receiver as Array<String?>).size - 1
                )
                return receiver!!.get(index) as String
            }
            else->{
                return super.getFormattedValue(value)
            }
        }
    }
}
