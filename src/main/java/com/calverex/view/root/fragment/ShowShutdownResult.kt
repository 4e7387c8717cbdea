/*
 * Reports the result of a shutdown request from an UpdateBean as a long toast.
 */
package com.calverex.view.root.fragment

import com.blankj.utilcode.util.LogUtils
import com.calverex.App
import com.calverex.R
import com.calverex.dialog.UpdateBean
import com.calverex.ext.showLongToast

/**
 * 提示关闭是否成功。
 */
internal class ShowShutdownResult(
    private val bean: UpdateBean,
) : () -> Unit {
    override fun invoke() {
        // No rows, or a null first row, counts as failure and shows the error toast.
        if (bean.rows.isEmpty() || bean.rows[0] == null) {
            App.context.showLongToast(R.string.shut_down_error)
        } else {
            LogUtils.a("关机结果：${bean.rows[0].state}")
            // A state other than 1 is only logged, and no toast is shown.
            if (bean.rows[0].state != 1) return
            App.context.showLongToast(R.string.shut_down_success)
        }
    }
}
