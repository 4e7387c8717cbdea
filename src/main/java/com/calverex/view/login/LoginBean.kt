package com.calverex.view.login

import com.calverex.view.root.fragment.bean.InverterBeanRow

/**
 * Every property but avatar is non-null; a user without a picture has a null avatar.
 */
data class LoginBean(val code: Int,
                     val msg: String,
                     val token: String,
                     val inverterList: List<InverterBeanRow>,
                     val roleKeys: String,
                     val avatar: String?,
                     val userId: String)
