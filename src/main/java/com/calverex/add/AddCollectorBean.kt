/*
 * Mutable holder of collector-adding fields, plus a numeric result code and a message.
 */
package com.calverex.add

data class AddCollectorBean(
    var powerId: String,
    var collectorName:String = "1",
    var checkCode:String = "1",
    var powerName: String = "1",
    var loginUserId:String = "1",
    var code: Int,
    var msg: String
)
