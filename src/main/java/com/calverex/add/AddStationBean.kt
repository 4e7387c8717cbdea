/*
 * Station record whose fields are all nullable; the list adapter reads only powerName and
 * continent.
 */
package com.calverex.add

data class AddStationBean(
    val address:String?,
    val companys:String?,
    val continent:String?,
    val country:String?,
    val countryEnglish:String?,
    val daylight:String?,
    val formula: String?,
    val powerName: String?,
    val ratedPower:String?,
    val region:String?,
    val timeZone:String?,
    val userId: String?
)
