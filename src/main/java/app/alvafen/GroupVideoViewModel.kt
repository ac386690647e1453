/*
 * Holds the car groups for a real-time video page and steps through them one at a time, keeping
 * previousGroup, currentGroup, nextGroup and currentIndex in step. Each move parses the current
 * group's videos string into channel items posted on videoLiveData. It also posts a navigation
 * code on navStateLiveData and requests the group's car states through requestPlayback. groups
 * must be filled before any loading call, and loadInitialGroups needs at least two entries.
 */
package app.alvafen

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import app.api.ApiConfig
import app.locale.JsonUtils
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.sensor.water.GroupCarStateConsumer
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupVideoInfo
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.entity.VideosPass

/**
 * 描述：实时视频view model
 */
class GroupVideoViewModel: ToastViewModel() {
    var currentIndex=0

    //当前车组
    var currentGroup :GroupVideoInfo? =null

    //上一组车组
    var previousGroup :GroupVideoInfo? =null

    //下一组车组
    var nextGroup :GroupVideoInfo? =null

    //当前车队的车辆实时视频状态
    val videoLiveData =MutableLiveData<ArrayList<RealVideoInfo>>()
    /**
     * videoData, loadingData and navStateData refer to the same objects as their LiveData fields.
     */
    val videoData =videoLiveData

    val loadingLiveData =MutableLiveData<Any>()
    val loadingData =loadingLiveData


    val navStateLiveData =MutableLiveData<Int>()
    val navStateData =navStateLiveData

    //当前车队的车辆实时视频状态
    val videoItems =ArrayList<RealVideoInfo>()

    /**
     * Read once when the view model is built; throws if AppContextHolder has no context yet.
     */
    val channelPrefix =(AppContextHolder.appContext ?: throw Exception("appContext  not initialized")).getString(R.string.label_channel)

    //分组数据
    val groups =ArrayList<GroupVideoInfo>()


    /**
     * 请求当前车队的在线车辆 及视频状态.carIds:车队所有车的carId
     * @param carIds 车辆id
     */
    fun requestPlayback(carIds: String) {
        // Queries the cars for carIds, sends results to GroupCarStateConsumer and errors to the
        // view model's error handler, on the scheduler from wrapProvider.
        val observable= ApiConfig.instance.queryTeamCarsList("", carIds, false, true)
        val schedulers = AppUtils.wrapProvider(this)
        val consumer= GroupCarStateConsumer(this)
        val errorConsumer = getErrorHandler()
        ScopedObservable(observable as io.reactivex.rxjava3.core.Observable<Any>, schedulers.scheduler, 5).subscribe(consumer,errorConsumer)
    }


    /**
     * 获取当前车辆的视频通道
     */
    fun parseVideos(videoConfig: String?){
        // videoItems is cleared before any check, so a null, empty or shorter-than-4 config leaves
        // the list empty, and nothing is posted.
        videoItems.clear()
        videoConfig?.let {
            if (it.isEmpty() || it.length<4) return
            val videosPass=JsonUtils.gson.fromJson(it, VideosPass::class.java)
            if (videosPass.vs!=null){
                // Each comma-separated entry must contain a colon, since subVideo[1] is read. For
                // "1:,2:Rear", channel 1 is named from channelPrefix plus " 1", and channel 2 is
                // named "Rear".
                for (video in videosPass.vs!!.split(",")){
                    val subVideo=video.split(":")
                    if (subVideo[1].isEmpty()){
                        val videoInfo = RealVideoInfo(videoPass = subVideo[0] , videoName ="$channelPrefix ${subVideo[0]}" )
                        videoItems.add(videoInfo)
                    }else{
                        val videoInfo = RealVideoInfo(videoPass = subVideo[0] , videoName =subVideo[1])
                        videoItems.add(videoInfo)
                    }
                }

            }
            //通知页面数据更新
            videoLiveData.postValue(videoItems)

        }
    }


    /**
     * 加载当前车组数据
     */
    fun loadCurrentGroup(){
        // Used when moving onto the last index: the old current group becomes previous and next is
        // cleared, so a later showNextGroup stops with the last-group toast.
        previousGroup=currentGroup
        nextGroup=null;
        currentGroup=groups[currentIndex]
        parseVideos(currentGroup!!.videos)
    }

    /**
     * 加载初始化第一组车组数据,
     */
    fun loadInitialGroups(){
        // Resets to the first group with groups[1] as next; this throws when groups holds fewer
        // than two entries.
        previousGroup=null
        currentGroup=groups[0]
        nextGroup=groups[1]
        parseVideos(currentGroup!!.videos)
    }


    /**
     * 描述：展示下一组车组数据
     */
    fun showNextGroup(){
        // A null nextGroup means the last group is already showing.
        if (nextGroup==null){
            showToastRes(R.string.label_last_car_group)
            return;
        }
        // Navigation codes posted: 1 for a middle group, 2 for the last of more than two groups,
        // and 4 for the last of exactly two. With three groups at index 0, one call moves to index
        // 1 and posts 1; the next call reaches index 2 and posts 2.
        if (currentIndex== (groups.size-1)){
            loadCurrentGroup()
            if (groups.size==2)
                navStateLiveData.postValue(4)
            else
                navStateLiveData.postValue(2)
        }else{
            currentIndex+=1
            if (currentIndex==groups.size-1){
                loadCurrentGroup()
                if (groups.size==2)
                    navStateLiveData.postValue(4)
                else
                    navStateLiveData.postValue(2)
            }else{
                //加载上一组数据
                previousGroup=currentGroup
                //加载当前车组数据
                currentGroup=groups[currentIndex]
                parseVideos(currentGroup!!.videos)

                //加载下一组数据
                nextGroup=groups[currentIndex+1]
                navStateLiveData.postValue(1);//加载中间车组数据
            }
        }

        // Every path that changes the group ends by requesting car states for the new current
        // group's carId.
        requestPlayback(currentGroup!!.carId)

    }


    /**
     * 展示上一组车组数据
     */
    fun showPreviousGroup(){
        // A null previousGroup means the first group is showing; code 0 is posted along with the
        // first-group toast.
        if (previousGroup==null){
            navStateLiveData.postValue(0);
            showToastRes(R.string.label_first_car_group)
            return;
        }
        // Returning to index 0 posts 5 for a two-group list or 0 otherwise, then reloads the first
        // group. With three groups at index 2, one call moves to index 1, keeps groups[2] as next
        // and posts 1.
        if (currentIndex==0){
            if (groups.size == 2)
                navStateLiveData.postValue(5);
            else
                navStateLiveData.postValue(0);
            loadInitialGroups()//加载第一组
        }else{
            currentIndex-=1
            if (currentIndex==0){//如果是第二组，显示第一组数据，
                if (groups.size == 2)
                    navStateLiveData.postValue(5);
                else
                    navStateLiveData.postValue(0);
                loadInitialGroups()//从第二组 >>加载第一组，
            }else{
                //加载上一组数据
                previousGroup=groups[currentIndex-1]
                //加载下一组数据
                nextGroup=currentGroup
                //加载当前车组数据
                currentGroup=groups[currentIndex]
                parseVideos(currentGroup!!.videos)

                navStateLiveData.postValue(1);//加载中间车组数据
            }
        }

        requestPlayback(currentGroup!!.carId)
    }



}
