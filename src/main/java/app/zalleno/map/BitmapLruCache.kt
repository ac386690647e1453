/*
 * An LruCache for map marker images whose kind, fixed at construction, decides the key and value
 * types its callbacks cast to and how entries are sized. Whenever an entry leaves the cache,
 * entryRemoved recycles the old image, and sizeOf makes kind 7 count kilobytes of Bitmap memory
 * while every other kind counts entries.
 */
package app.zalleno.map

import android.graphics.Bitmap
import android.util.LruCache

import com.amap.api.maps.model.BitmapDescriptor

class BitmapLruCache
constructor(maxSize: Int,private val kind:Int):LruCache<Any, Any?>(maxSize){
    // LruCache calls this on eviction and also when remove or put drops or replaces a value, so a
    // caller still holding the old image gets a recycled one. A key of the wrong type throws
    // ClassCastException: keys must be Int for kinds 1, 2 and 6 and String for kinds 0, 3, 4, 5, 7
    // and 8.
    override fun entryRemoved(
        evicted: Boolean,
        key: Any,
        oldValue: Any?,
        newValue: Any?
    ) {
        when(kind){
            0->{
                super.entryRemoved(evicted, key as String, oldValue as BitmapDescriptor?, newValue as BitmapDescriptor?)
                oldValue?.recycle()
            }

            1->{
                super.entryRemoved(evicted, key as Int, oldValue as BitmapDescriptor?, newValue as BitmapDescriptor?)
                oldValue?.recycle()
            }

            2->{
                super.entryRemoved(evicted, key as Int, oldValue as BitmapDescriptor?, newValue as BitmapDescriptor?)
                oldValue?.recycle()
            }

            3->{
                super.entryRemoved(evicted, key as String, oldValue as BitmapDescriptor?, newValue as BitmapDescriptor?)
                oldValue?.recycle()
            }

            4->{
                super.entryRemoved(evicted, key as String, oldValue as BitmapDescriptor?, newValue as BitmapDescriptor?)
                oldValue?.recycle()
            }

            5->{
                super.entryRemoved(evicted, key as String, oldValue as BitmapDescriptor?, newValue as BitmapDescriptor?)
                oldValue?.recycle()
            }

            6->{
                super.entryRemoved(evicted, key as Int, oldValue as BitmapDescriptor?, newValue as BitmapDescriptor?)
                oldValue?.recycle()
            }

            7->{
                // Only kind 7 holds plain Bitmap values, so the recycle below calls
                // Bitmap.recycle.
                super.entryRemoved(evicted, key as String, oldValue as Bitmap?, newValue as Bitmap?)
                oldValue?.recycle()
            }

            8->{
                super.entryRemoved(evicted, key as String, oldValue as BitmapDescriptor?, newValue as BitmapDescriptor?)
                oldValue?.recycle()
            }
            else->{
                (oldValue as BitmapDescriptor?)?.recycle()
            }
        }
    }

    override fun sizeOf(key: Any, value: Any?): Int {
        return when(kind){
            // A 256x256 ARGB_8888 bitmap of 262144 bytes weighs 256, and one under 1024 bytes
            // weighs 0 and adds nothing toward maxSize.
            7->{
                (value as Bitmap?)?.byteCount?.div(1024) ?: 0
            }

            else->{
               super.sizeOf(key, value)
            }
        }
    }
}
