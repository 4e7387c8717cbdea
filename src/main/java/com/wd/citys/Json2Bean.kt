/*
 * Defines a three-level tree of nested data classes that share the same code, name and text
 * fields; only the innermost level implements IPickerViewData, supplying its name as the text a
 * picker view shows.
 */
package com.wd.citys

import com.contrarywind.interfaces.IPickerViewData

class Json2Bean {

    data class PCACodePO(
        val code: String,
        val name: String,
        val obj: String,
        val textvalue: String,
        val timeZone: String,
        val children: List<CCodePO>
    )

    data class CCodePO(
        val code: String,
        val name: String,
        val obj: String,
        val textvalue: String,
        val timeZone: String,
        val children: List<AddressInfoPO>
    )

    data class AddressInfoPO(
        val code: String,
        val name: String,
        val obj: String,
        val textvalue: String,
        val timeZone: String
    ) :
        IPickerViewData {
        /**
         * Only name reaches the picker; the other fields are kept but not shown.
         */
        override fun getPickerViewText() = name

    }
}
