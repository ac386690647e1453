/*
 * Singleton state shared by the channel editors. passOptions lists the channel numbers that can be
 * chosen, passList holds the VideoPass rows, and selectedPasses tracks the numbers in use.
 * buildPassList resets both lists to channels 1 through count, and buildPassJson turns rows into
 * one comma-joined string wrapped in Videos and then into JSON.
 */
package app.addcar

import com.qc31.gd_gps.entity.VideoPass
import com.qc31.gd_gps.entity.Videos
import app.locale.JsonUtils

object PassUtils {
    val passList: ArrayList<VideoPass>  = ArrayList()
    val passOptions: ArrayList<Int>  = ArrayList()
    val selectedPasses: ArrayList<Int>  = ArrayList<Int>()

    init {
        // Adds options 1 to 32, then appends 100, 101 and 103, for 35 entries in all.
        val count = 32
        var i = 1
        if (count >= 1) {
            while (true) {
                passOptions.add(i)
                if (i == count) {
                    break
                }
                i++
            }
        }
        val list = passOptions
        list.add(100)
        list.add(101)
        list.add(103)
    }

    fun buildPassJson(list: List<VideoPass?>?): String? {
        // Returns null for a null or empty list, so no JSON is built.
        if(list.isNullOrEmpty()){
            return null
        }
        var  passNames=""
        for (pass in list){
            var passNo= pass?.pass
            var passName=pass?.passName
            var haveVideo=pass?.cloud
            // Each row appends ",number:name:cloud", and a null row contributes "null:null:null".
            // Rows (1, A, x) and (2, B, y) give ",1:A:x,2:B:y"; substring(1) then drops the
            // leading comma.
            passNames=passNames+","+passNo+":"+passName+":"+haveVideo
        }
        val trim = passNames.substring(1)
        val videos= Videos(trim)
        return JsonUtils.toJsonString(videos)
    }

    /**
     * A count below 1 leaves both lists empty; otherwise they hold 1 through count, so a count of
     * 3 gives 1, 2, 3. The shared passList itself is returned, so a later call clears the list
     * that callers already hold.
     */
    fun buildPassList(count: Int): java.util.ArrayList<VideoPass> {
        passList.clear()
        selectedPasses.clear()
        var index: Int
        if (1 <= count ){
            index =1
            passList.add(VideoPass(index))
            selectedPasses.add(index)
            while(index != count){
                index++
                passList.add(VideoPass(index))
                selectedPasses.add(index)
            }
        }
        return passList
    }

}
