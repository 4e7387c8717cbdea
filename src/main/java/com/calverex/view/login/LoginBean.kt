package com.calverex.view.login

import com.calverex.view.root.fragment.bean.InverterBeanRow

/**
 * Every property is non-null, so each value must be present when an instance is built.
 */
data class LoginBean(val code: Int,
                     val msg: String,
                     val token: String,
                     val inverterList: List<InverterBeanRow>,
                     val roleKeys: String,
                     val avatar: String,
                     val userId: String)
