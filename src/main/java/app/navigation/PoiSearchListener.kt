/*
 * Receives POI search callbacks for a PoiSearcher and turns each outcome into either a posted
 * result list or a toast on that owner. Code 1000 is the success path; any other code is mapped to
 * a message string, either a fixed text per known code or a generic text carrying the raw number.
 * Known codes are thrown and caught within the same method, so both kinds of failure end at the
 * single owner.showToast call at the end.
 */
package app.navigation

import app.locale.Logger
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.qc31.gd_gps.R

/**
 * Holds the PoiSearcher whose poiResult and toast methods receive the outcome of onPoiSearched.
 */
class PoiSearchListener(val owner: PoiSearcher) : PoiSearch.OnPoiSearchListener {
    /**
     * Single-item results are ignored; only list searches are handled.
     */
    override fun onPoiItemSearched(item: PoiItem?, code: Int) {
    }

    /**
     * Called with the result and a status code; the code picks the branch, and the result object
     * is read only when the code is 1000.
     */
    override fun onPoiSearched(param: PoiResult, code: Int) {
        // Only 1000 takes the success branch; every other value, listed or not, goes to the error
        // mapping.
        if (code == 1000) {
            // A result without its query is treated as no data: the toast is shown and nothing is
            // posted to poiResult.
            if (param.query == null) {
                owner.showToastRes(R.string.no_sign_data)
                return
            }

            val items = param.pois
            // Unlike the missing-query case, an empty list does not return: the toast appears and
            // the empty list is still posted below.
            if (items.isEmpty()) {
                owner.showToastRes(R.string.no_sign_data)
            }

            // The pois are copied into a new ArrayList before posting, so the posted list is
            // separate from the result object's own list.
            owner.poiResult.postValue(ArrayList(items))
        } else {
            // Set either by the else branch or from the caught exception's message, then shown
            // once below.
            var errorMessage = ""

            // Known codes are thrown as AMapException so the catch below picks up their message
            try {
                // Known codes fall into bands: 1001 to 1013, 1100 to 1103, 1200 to 1203, 1800 to
                // 1806 (without 1805), 1900 to 1903, 2000 to 2003, 2100 to 2101, 2200 to 2204,
                // 3000 to 3003 and 4000 to 4001, each with its own fixed message.
                when (code) {
                    // Every case ends in a throw, so control leaves the when at once and
                    // errorMessage is only set in the catch.
                    1001 -> {
                        throw AMapException("\u7528\u6237\u7b7e\u540d\u672a\u901a\u8fc7")
                    }

                    1002 -> {
                        throw AMapException("\u7528\u6237key\u4e0d\u6b63\u786e\u6216\u8fc7\u671f")
                    }

                    1003 -> {
                        throw AMapException("\u8bf7\u6c42\u670d\u52a1\u4e0d\u5b58\u5728")
                    }

                    1004 -> {
                        throw AMapException("\u8bbf\u95ee\u5df2\u8d85\u51fa\u65e5\u8bbf\u95ee\u91cf")
                    }

                    1005 -> {
                        throw AMapException("\u7528\u6237\u8bbf\u95ee\u8fc7\u4e8e\u9891\u7e41")
                    }

                    1006 -> {
                        throw AMapException("\u7528\u6237IP\u65e0\u6548")
                    }

                    1007 -> {
                        throw AMapException("\u7528\u6237\u57df\u540d\u65e0\u6548")
                    }

                    1008 -> {
                        throw AMapException("\u7528\u6237MD5\u5b89\u5168\u7801\u672a\u901a\u8fc7")
                    }

                    1009 -> {
                        throw AMapException("\u8bf7\u6c42key\u4e0e\u7ed1\u5b9a\u5e73\u53f0\u4e0d\u7b26")
                    }

                    1010 -> {
                        throw AMapException("IP\u8bbf\u95ee\u8d85\u9650")
                    }

                    1011 -> {
                        throw AMapException("\u670d\u52a1\u4e0d\u652f\u6301https\u8bf7\u6c42")
                    }

                    1012 -> {
                        throw AMapException("\u6743\u9650\u4e0d\u8db3\uff0c\u670d\u52a1\u8bf7\u6c42\u88ab\u62d2\u7edd")
                    }

                    1013 -> {
                        throw AMapException("\u5f00\u53d1\u8005\u5220\u9664\u4e86key\uff0ckey\u88ab\u5220\u9664\u540e\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528")
                    }

                    1100 -> {
                        throw AMapException("\u8bf7\u6c42\u670d\u52a1\u54cd\u5e94\u9519\u8bef")
                    }

                    1101 -> {
                        throw AMapException("\u5f15\u64ce\u8fd4\u56de\u6570\u636e\u5f02\u5e38")
                    }

                    1102 -> {
                        throw AMapException("\u670d\u52a1\u7aef\u8bf7\u6c42\u94fe\u63a5\u8d85\u65f6")
                    }

                    1103 -> {
                        throw AMapException("\u8bfb\u53d6\u670d\u52a1\u7ed3\u679c\u8d85\u65f6")
                    }

                    1200 -> {
                        throw AMapException("\u8bf7\u6c42\u53c2\u6570\u975e\u6cd5")
                    }

                    1201 -> {
                        throw AMapException("\u7f3a\u5c11\u5fc5\u586b\u53c2\u6570")
                    }

                    1202 -> {
                        throw AMapException("\u8bf7\u6c42\u534f\u8bae\u975e\u6cd5")
                    }

                    1203 -> {
                        throw AMapException("\u5176\u4ed6\u672a\u77e5\u9519\u8bef")
                    }

                    1800 -> {
                        throw AMapException("\u6ca1\u6709\u5bf9\u5e94\u7684\u9519\u8bef")
                    }

                    1801 -> {
                        throw AMapException("\u534f\u8bae\u89e3\u6790\u9519\u8bef - ProtocolException")
                    }

                    1802 -> {
                        throw AMapException("socket \u8fde\u63a5\u8d85\u65f6 - SocketTimeoutException")
                    }

                    1803 -> {
                        throw AMapException("url\u5f02\u5e38 - MalformedURLException")
                    }

                    1804 -> {
                        throw AMapException("\u672a\u77e5\u4e3b\u673a - UnKnowHostException")
                    }

                    1806 -> {
                        throw AMapException("http\u6216socket\u8fde\u63a5\u5931\u8d25 - ConnectionException")
                    }

                    1900 -> {
                        throw AMapException("\u672a\u77e5\u9519\u8bef")
                    }

                    1901 -> {
                        throw AMapException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException")
                    }

                    1902 -> {
                        throw AMapException("IO \u64cd\u4f5c\u5f02\u5e38 - IOException")
                    }

                    1903 -> {
                        throw AMapException("\u7a7a\u6307\u9488\u5f02\u5e38 - NullPointException")
                    }

                    2000 -> {
                        throw AMapException("tableID\u683c\u5f0f\u4e0d\u6b63\u786e\u4e0d\u5b58\u5728")
                    }

                    2001 -> {
                        throw AMapException("ID\u4e0d\u5b58\u5728")
                    }

                    2002 -> {
                        throw AMapException("\u670d\u52a1\u5668\u7ef4\u62a4\u4e2d")
                    }

                    2003 -> {
                        throw AMapException("key\u5bf9\u5e94\u7684tableID\u4e0d\u5b58\u5728")
                    }

                    2100 -> {
                        throw AMapException("\u627e\u4e0d\u5230\u5bf9\u5e94\u7684userid\u4fe1\u606f,\u8bf7\u68c0\u67e5\u60a8\u63d0\u4f9b\u7684userid\u662f\u5426\u5b58\u5728")
                    }

                    2101 -> {
                        throw AMapException("App key\u672a\u5f00\u901a\u201c\u9644\u8fd1\u201d\u529f\u80fd,\u8bf7\u6ce8\u518c\u9644\u8fd1KEY")
                    }

                    2200 -> {
                        throw AMapException("\u5df2\u5f00\u542f\u81ea\u52a8\u4e0a\u4f20")
                    }

                    2201 -> {
                        throw AMapException("USERID\u975e\u6cd5")
                    }

                    2202 -> {
                        throw AMapException("NearbyInfo\u5bf9\u8c61\u4e3a\u7a7a")
                    }

                    2203 -> {
                        throw AMapException("\u4e24\u6b21\u5355\u6b21\u4e0a\u4f20\u7684\u95f4\u9694\u4f4e\u4e8e7\u79d2")
                    }

                    2204 -> {
                        throw AMapException("Point\u4e3a\u7a7a\uff0c\u6216\u4e0e\u524d\u6b21\u4e0a\u4f20\u7684\u76f8\u540c")
                    }

                    // Nothing between 3004 and 3999 has a case, so such codes reach the generic
                    // message.
                    3000 -> {
                        throw AMapException("\u89c4\u5212\u70b9\uff08\u5305\u62ec\u8d77\u70b9\u3001\u7ec8\u70b9\u3001\u9014\u7ecf\u70b9\uff09\u4e0d\u5728\u4e2d\u56fd\u9646\u5730\u8303\u56f4\u5185")
                    }

                    3001 -> {
                        throw AMapException("\u89c4\u5212\u70b9\uff08\u8d77\u70b9\u3001\u7ec8\u70b9\u3001\u9014\u7ecf\u70b9\uff09\u9644\u8fd1\u641c\u4e0d\u5230\u8def")
                    }

                    3002 -> {
                        throw AMapException("\u8def\u7ebf\u8ba1\u7b97\u5931\u8d25\uff0c\u901a\u5e38\u662f\u7531\u4e8e\u9053\u8def\u8fde\u901a\u5173\u7cfb\u5bfc\u81f4")
                    }

                    3003 -> {
                        throw AMapException("\u8d77\u70b9\u7ec8\u70b9\u8ddd\u79bb\u8fc7\u957f")
                    }

                    4000 -> {
                        throw AMapException("\u77ed\u4e32\u5206\u4eab\u8ba4\u8bc1\u5931\u8d25")
                    }

                    4001 -> {
                        throw AMapException("\u77ed\u4e32\u8bf7\u6c42\u5931\u8d25")
                    }

                    else -> {
                        // Any code without a case, such as 1014, 1805 or 5000, lands here; for
                        // 1805 the toast reads the fixed text followed by 1805, and the code is
                        // logged alongside that text.
                        Logger.log(code.toString(), "查询失败")
                        errorMessage = "查询失败：$code"
                    }
                }
            } catch (e: Exception) {
                // The catch receives the AMapException thrown by a matched case; its message is
                // logged with the code and reused as the toast text.
                Logger.log(code.toString(), e.message)
                errorMessage = e.message!!
            }

            // Runs once for every non-1000 code, whichever of the two paths set the message.
            owner.showToast(errorMessage)
        }
    }
}
