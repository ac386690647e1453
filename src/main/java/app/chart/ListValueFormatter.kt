/*
 * Maps chart values to strings from a list, with id choosing how out-of-range values are handled.
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter

class ListValueFormatter:ValueFormatter{
    val receiver:ArrayList<String>
    val id:Int

    constructor(id:Int,receiver:ArrayList<String>):super(){
        this.id = id
        this.receiver = receiver
    }

    override fun getFormattedValue(value:Float):String? {
        when(this.id){
            0->{
                // Id 0 clamps to the ends of the list: with 3 labels, 5 gives the third label and
                // -2 gives the first.
                val index = Math.min(
                    Math.max(value.toInt(), 0),
                    receiver.size - 1
                )
                return receiver.get(index)
            }
            else->{
                // toInt truncates, so 2.9 selects index 2. Values outside the list give an empty
                // string.
                var index = value.toInt()
                val receiver = receiver
                if (
                    (
                            index >= 0 && index < receiver.size
                            )
                ) {
                    return receiver.get(index)
                } else
                    return ""
            }
        }
    }
}
