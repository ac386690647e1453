/*
 * Wraps one shared Gson instance that parses JSON into lists or maps and writes any object back as
 * JSON; toJson and jsonString are plain aliases of toJsonString.
 */
package app.locale

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

object JsonUtils {

    @JvmField val gson = Gson()

    fun <T> fromJsonList(json: String?, clz: Class<T>?): ArrayList<T> {
        // The text must be a JSON array; asJsonArray throws for any other top-level value, and
        // each element is then mapped to clz.
        val jsonArray: JsonArray = JsonParser.parseString(json).asJsonArray
        val lst = ArrayList<T>()
        for (jsonElement: JsonElement in jsonArray) {
            lst.add(gson.fromJson(jsonElement, clz))
        }
        return lst
    }

    fun fromJsonMap(json: String): MutableMap<*, *> {
        // With this untyped map, Gson's default mapping returns numeric values as Double.
        val type = object : TypeToken<MutableMap<*, *>>() {}.type
        return gson.fromJson(json, type)
    }

    @JvmStatic
    fun toJsonString(obj: Any?): String {
        return gson.toJson(obj)
    }

    fun toJson(obj: Any?): String = toJsonString(obj)

    fun jsonString(obj: Any?): String = toJsonString(obj)
}

/** This value as JSON text. */
fun Any?.toJsonString(): String = JsonUtils.toJsonString(this)
