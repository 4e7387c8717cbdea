/*
 * Reads a text file from the app's assets into one string, with the line breaks between lines
 * removed.
 */
package com.wd.citys

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class FileUtil {

    @Throws(IOException::class)
    fun getAssetsFileText(context: Context, fileName: String): String {
        val result = StringBuilder()
        val assetManager = context.assets
        val bf = BufferedReader(InputStreamReader(
            assetManager.open(fileName)))
        bf.use {
            var line: String?
            while (it.readLine().also { s -> line = s } != null) {
                // readLine strips each line terminator, so lines are joined with no separator, and
                // an empty file yields an empty string.
                result.append(line)
            }
        }
        bf.close()
        return result.toString()
    }
}
