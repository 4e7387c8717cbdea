/*
 * Loads a country or region list from a JSON asset chosen by language and parses it with Gson into
 * Json2Bean.PCACodePO objects. The language comes from the localized R.string.language resource,
 * so the file follows the app's resolved locale. A read or parse failure gives an empty list, not
 * an exception.
 */
package com.calverex.add

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.calverex.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wd.citys.Json2Bean
import java.io.BufferedReader
import java.io.InputStreamReader

object JsonUtil {
    /**
     * 读取当前语言对应的国家/地区列表
     *
     * @param context Context
     * @return List<PCACodePO>
     */
    fun readWorldAreaCode(context: Context): List<Json2Bean.PCACodePO> {

        // Unlisted language values fall back to the English file; for example, "Italian" opens
        // Countryit.json.
        val fileName = when (context.resources.getString(R.string.language)) {
            "Chinese" -> "Country" + "s.json"
            "German" -> "Country" + "de.json"
            "Vietnamese" -> "Country" + "vi.json"
            "Netherlands" -> "Country" + "nl.json"
            "Italian" -> "Country" + "it.json"
            else -> "Country" + "en.json"
        }
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(context.resources.assets.open(fileName)))
            val stringBuilder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // Lines are trimmed and joined with no separators, so the asset becomes one JSON
                // string.
                stringBuilder.append(line?.trim())
            }
            reader.close()
            val json = stringBuilder.toString()
            // The TypeToken keeps the List element type, so Gson builds PCACodePO objects and not
            // generic maps.
            val pcaCodePOList = Gson().fromJson<List<Json2Bean.PCACodePO>>(json, object : TypeToken<List<Json2Bean.PCACodePO>>() {}.type) as List<Json2Bean.PCACodePO>
            return pcaCodePOList
        } catch (e: Exception) {
            LogUtils.d("lyy", "---e: $e")
        } finally {
            reader?.close()
        }
        return ArrayList()
    }

}
