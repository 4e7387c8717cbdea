package com.calverex.view.plant

import com.calverex.view.root.fragment.bean.InverterBeanRow

object PlantManage {

    /**
     * Reading this before savePlantBean runs throws UninitializedPropertyAccessException.
     */
    lateinit var plantBean : Row
    /** False for an account with no plant, whose home page never chooses one. */
    val hasPlant get() = ::plantBean.isInitialized
    var updateMake = false
    fun savePlantBean(row: Row) {
        this.plantBean = row
    }

    /**
     * These also throw if read before assignment.
     */
    lateinit var inverterBeanRowList : List<InverterBeanRow>
    lateinit var inverterBeanRow : InverterBeanRow

    var userName : String = ""
    var avatar : String = ""
}
