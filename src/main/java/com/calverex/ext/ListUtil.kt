/*
 * List helpers for joining strings with commas, optionally wrapping each item in single quotes.
 * Others split a list into a given number of near-equal parts, or into chunks of a fixed length.
 * Split results are subList views backed by the source list.
 */
package com.calverex.ext

/**
 * 把List<String>转换成用逗号拼接的String
 */
fun convertListToCommaString(list: List<String>?): String {
    val buffer = StringBuilder()
    if (list != null && list.isNotEmpty()) {
        for (i in 0 until list.size) {
            // A comma follows every item except the last, so ["a","b"] gives "a,b". A null or
            // empty list yields "".
            buffer.append(if (i < list.size - 1) list[i] + "," else list[i])
        }
    }
    return buffer.toString()
}

@JvmName("convertToCommaString")
fun List<String>?.convertListToCommaString(): String = convertListToCommaString(this)

/**
 * 将一个字符串列表转化为单引号包裹后用逗号分隔的字符串
 * 例如[a,b,c]=>'a','b','c'
 */
fun convertListToString(strList: List<String>?): String {
    val buffer = StringBuffer()
    if (strList != null && strList.isNotEmpty()) {
        for (i in 0 until strList.size) {
            if (i != 0) buffer.append(",")
            buffer.append("'").append(strList[i]).append("'")
        }
    }
    return buffer.toString()
}

/**
 * 将一个list平均分成size个list
 * 例如:size=3，list{1，2，3，4，5，6，7}=>list{1，2，3}，list{4,5}，list{6,7}
 */
fun <T> listAverageAssign(source: List<T>, size: Int): MutableList<List<T>> {
    // size must be positive, because 0 makes % throw ArithmeticException. The first `remainder`
    // parts each take one extra element, and offset shifts later starts. For 7 items and size 3
    // (number 2, remainder 1), the parts are [0,3), [3,5) and [5,7). When size exceeds
    // source.size, number is 0 and the trailing parts are empty.
    val result: MutableList<List<T>> = ArrayList()
    // remainder 即余数
    var remainder = source.size % size
    // 每个List的长度
    val number = source.size / size
    // 偏移量
    var offset = 0
    for (i in 0 until size) {
        val value: List<T> = if (remainder > 0) {
            source.subList(i * number + offset, (i + 1) * number + offset + 1)
                .also { remainder-- }.also { offset++ }
        } else {
            source.subList(i * number + offset, (i + 1) * number + offset)
        }
        result.add(value)
    }
    return result
}

/**
 * 将一个集合平均分成多个集合，且每个由集合中固定个数的元素组成
 * 例如:一个有100条数据已集合，每个小集合包含15条数据，最终可分成7个小的集合，其中前6个小集合包含的元素个数为15，最后一个小集合包含的元素个数为10
 */
fun <T> listAverageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>> {
    val result = ArrayList<List<T>>()
    if (source.isNullOrEmpty() || splitItemNum <= 0)
        return result
    if (source.size <= splitItemNum) {
        result.add(source)
    } else {
        // Rounds the chunk count up, and only the last chunk ends at source.size. For example, 100
        // items in chunks of 15 give 7 chunks, the last being [90,100). A list that fits in one
        // chunk is added as is.
        val size = if (source.size % splitItemNum == 0)
            source.size / splitItemNum
        else
            source.size / splitItemNum + 1

        for (i in 0 until size) {
            var index: Pair<Int, Int>? = null

            if (i < (size - 1)) {
                index = i * splitItemNum to (i + 1) * splitItemNum
            } else {
                index = i * splitItemNum to source.size
            }

            result.add(source.subList(index.first, index.second))
        }
    }

    return result

}
