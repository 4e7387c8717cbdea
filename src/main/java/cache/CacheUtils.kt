package cache

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils

/**
 * The app's cache: its size as text, and clearing it. The cache is the internal cache directory
 * plus the external one when there is one.
 */
object CacheUtils {

    fun getTotalCacheSize(context: Context): String {
        val size = FileUtils.getLength(context.cacheDir) + FileUtils.getLength(context.externalCacheDir)
        return ConvertUtils.byte2FitMemorySize(size)
    }

    fun clearAllCache(context: Context) {
        FileUtils.deleteAllInDir(context.cacheDir)
        FileUtils.deleteAllInDir(context.externalCacheDir)
    }
}
