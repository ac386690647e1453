/*
 * Turns an HBaseBean from the server into a typed entity, choosing the target by the integer i
 * given at construction, and ApiClient passes these objects to RxJava map. The companion holds one
 * shared instance for each index from 0 to 20, plus UNWRAP, and apply switches on i. Some branches
 * read result.toString() as one object with JsonUtils.gson, others read it as a list through
 * parseResultList, and 8 and 9 return the text itself. Index 15 also checks the status and fails
 * on a refused login, and any index outside 0 to 19 parses a CmdReply. Every branch casts its
 * input to HBaseBean, so any other input throws ClassCastException.
 */
package app.api

import app.locale.JsonUtils
import app.locale.Logger
import app.util3.parseResultList
import com.qc31.gd_gps.entity.CmdReply
import com.qc31.gd_gps.entity.FlowInfo
import com.qc31.gd_gps.entity.GroupVideo
import com.qc31.gd_gps.entity.GroupVideoInfo
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.IdentityInfo
import com.qc31.gd_gps.entity.LoginEntity
import com.qc31.gd_gps.entity.RegionCar
import com.qc31.gd_gps.entity.ZenteTro
import com.qc31.gd_gps.entity.ZenteTroState
import com.qc31.gd_gps.entity.StopStatis
import com.qc31.gd_gps.entity.StopStats
import com.qc31.gd_gps.entity.TeamCars
import com.qc31.gd_gps.entity.TeamInfo
import com.qc31.gd_gps.entity.TeamsCars
import com.qc31.gd_gps.entity.TempDay
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.entity.Version

import io.reactivex.rxjava3.functions.Function
// Turns the result of an HBaseBean into the entity chosen by [i].
class ResponseMapper2(@JvmField val i: Int) : Function<Any, Any>
{
    /**
     * Each constant's number must match the branch in apply that it names. A ResponseMapper2 built
     * with a number outside 0 to 19 gets the CmdReply branch without any error, so adding a mapper
     * means adding both a constant and a branch.
     */
    companion object {
        @JvmField val STOP_STATS = ResponseMapper2(0)

        @JvmField val STOP_STATIS = ResponseMapper2(1)

        @JvmField val TEAMS_CARS = ResponseMapper2(2)

        @JvmField val TMN_MANAGER = ResponseMapper2(3)

        @JvmField val TEAM_INFO = ResponseMapper2(4)

        @JvmField val TEAM_CARS = ResponseMapper2(5)

        @JvmField val TEMP_DAY = ResponseMapper2(6)

        /**
         * Index 7 runs the same list parse as TMN_MANAGER (index 3); the two differ only as
         * objects.
         */
        @JvmField val TMN_MANAGER_BY_ID=ResponseMapper2(7)

        @JvmField val STRING_RESULT = ResponseMapper2(8)

        /**
         * Index 9 returns the same result text as STRING_RESULT (index 8).
         */
        @JvmField val STRING_RESULT_2 = ResponseMapper2(9)

        @JvmField val VERSION = ResponseMapper2(10)

        @JvmField val STRING_BODY = ResponseMapper2(11)

        @JvmField val GROUP_VIDEO = ResponseMapper2(12)

        @JvmField val GROUP_VIDEO_INFO = ResponseMapper2(13)

        @JvmField val FLOW_INFO = ResponseMapper2(14)

        @JvmField val LOGIN_ENTITY = ResponseMapper2(15)

        @JvmField val IDENTITY_INFO = ResponseMapper2(16)

        @JvmField val REGION_CAR = ResponseMapper2(17)

        @JvmField val RUN_CAR = ResponseMapper2(18)

        @JvmField val RUN_CAR_STATE = ResponseMapper2(19)

        /**
         * Index 20 has no branch of its own and is served by the else branch in apply.
         */
        @JvmField val CMD_REPLY = ResponseMapper2(20)

        /** A car answer (getCarInfo) read as the car the pickers keep. */
        @JvmField val UNWRAP: Function<HBaseBean, CarLick> =
            Function { JsonUtils.gson.fromJson(it.result.toString(), CarLick::class.java) }

    }

    /**
     * An exception thrown here, whether from index 15's status check, a failed cast or a parse,
     * reaches the mapped Observable as onError.
     */
    override fun apply(t: Any): Any {
        when(i)
        {
            0 ->{
                val data = t as HBaseBean
                return JsonUtils.gson.fromJson<StopStats>(data.result.toString(),StopStats::class.java)
            }
            1 ->{
                val data = t as HBaseBean
                return data.parseResultList(StopStatis::class.java)
            }
            2 ->{
                val data = t as HBaseBean
                return JsonUtils.gson.fromJson<TeamsCars>(data.result.toString(),TeamsCars::class.java)
            }
            3 ->{
                val data = t as HBaseBean
                return data.parseResultList(TmnManager::class.java)
            }
            4 ->{
                val data = t as HBaseBean
                return data.parseResultList(TeamInfo::class.java)
            }
            5 ->{
                val data = t as HBaseBean
                return JsonUtils.gson.fromJson<TeamCars>(data.result.toString(),TeamCars::class.java)
            }
            6 ->{
                val data = t as HBaseBean
                // Logs the raw result text before parsing, on every call with index 6.
                Logger.log("------------------------${data.result}")
                return data.parseResultList(TempDay::class.java)
            }
            7 ->{
                val data = t as HBaseBean
                return data.parseResultList(TmnManager::class.java)
            }
            8 ->{
                val data = t as HBaseBean

                return data.result.toString()
            }
            9 ->{
                val data = t as HBaseBean

                return data.result.toString()
            }
            10 ->{
                val data = t as HBaseBean

                return JsonUtils.gson.fromJson<Version>(data.result.toString(),Version::class.java)
            }
            11 ->{
                val data = t as HBaseBean

            // Index 11 reads the result as a list of plain strings.
            return data.parseResultList(String::class.java)
            }
            12 ->{
                val data = t as HBaseBean
                return data.parseResultList(GroupVideo::class.java)
            }
            13 ->{
                val data = t as HBaseBean
                return data.parseResultList(GroupVideoInfo::class.java)
            }
            14 ->{
                val data = t as HBaseBean
                return data.parseResultList(FlowInfo::class.java)
            }
            15 ->{
                val data = t as HBaseBean
                // A refused login (status other than 1) carries the server's reason as its result.
                if (data.status != 1) throw IllegalStateException(data.result.toString())
                return JsonUtils.gson.fromJson<LoginEntity>(data.result.toString(),LoginEntity::class.java)
            }
            16 ->{
                val data = t as HBaseBean
                return data.parseResultList(IdentityInfo::class.java)
            }
            17 ->{
                val data = t as HBaseBean
                return JsonUtils.gson.fromJson<RegionCar>(data.result.toString(),RegionCar::class.java)
            }

            18 ->{
                val data = t as HBaseBean
                return JsonUtils.gson.fromJson<ZenteTro>(data.result.toString(),ZenteTro::class.java)
            }
            19 ->{
                val data = t as HBaseBean
                return data.parseResultList(ZenteTroState::class.java)
            }

            else ->{
                // Reached by CMD_REPLY (20) and by any other number not listed above, negative
                // ones included.
                val data = t as HBaseBean
                return JsonUtils.gson.fromJson<CmdReply>(data.result.toString(),CmdReply::class.java)
            }
        }
    }
}
