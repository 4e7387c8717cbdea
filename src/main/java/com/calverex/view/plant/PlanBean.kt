/*
 * Holds a plant's location, time zone and power fields as mutable strings, with every field except
 * address and userId defaulting to "1".
 */
package com.calverex.view.plant

import prefs.AppPrefs

/**
 * The preferences lookup for userId runs on every construction that omits it, giving "" when no
 * userId is stored.
 */
data class PlanBean(
        var address :String = "",
        var companys :String = "1",
        var continent :String = "1",
        var country:String = "1",
        var countryEnglish :String = "1",
        var daylight :String = "1",
        var formula :String = "1",
        var powerName :String = "1",
        var ratedPower :String = "1",
        var region :String = "1",
        var timeZone :String = "1",
        var timeZoneID :String = "1",
        var userId :String = AppPrefs.getInstance().preferences.getString("userId","")
)
