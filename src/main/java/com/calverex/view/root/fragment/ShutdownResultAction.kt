/*
 * Reports the result of a shutdown command held in an UpdateBean. An empty rows list or a null
 * first row shows the failure toast. Otherwise the state is logged, and only state 1 shows the
 * success toast.
 */
package com.calverex.view.root.fragment

import com.calverex.R
import com.blankj.utilcode.util.LogUtils
import com.calverex.App
import com.calverex.dialog.UpdateBean
import com.calverex.dialog.UpdateBeanRow
import com.calverex.ext.showLongToast

internal class ShutdownResultAction(
    private val bean: UpdateBean,
) : () -> Unit {

    override fun invoke() {
        if (bean.rows.isEmpty() || bean.rows[0] == null) {
            App.context.showLongToast(R.string.send_command_fail)
            return
        }

        LogUtils.a("关机结果：${(bean.rows[0] as UpdateBeanRow).state}")
        // Any state other than 1 returns here after logging, with no toast.
        if ((bean.rows[0] as UpdateBeanRow).state != 1) {
            return
		}

        App.context.showLongToast(R.string.send_command_success)
    }
}
