package com.wd.citys

import picker.FragmentClickListener

class Json2Bean {

    /**
     * Top of a three-level tree: each entry holds CCodePO children, which in turn hold
     * AddressInfoPO leaves.
     */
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
        FragmentClickListener {
        /**
         * Only name is returned as the picker text.
         */
        override fun getPickerViewText() = name

    }
}
