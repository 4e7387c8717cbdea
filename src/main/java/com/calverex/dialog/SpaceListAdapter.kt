/*
 * Binds each UpdateBeanRow to a grid cell. The cell shows firmwareName, and its background and
 * text colour switch between a highlighted style and a plain style according to isSelect.
 */
package com.calverex.dialog

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calverex.R
import util.ColorResolver

class SpaceListAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<UpdateBeanRow>?
) : BaseQuickAdapter<UpdateBeanRow, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: UpdateBeanRow) {
        holder.setText(R.id.btn_txt, item.firmwareName)
        // isSelect is compared with true, so a null value is drawn with the unselected style.
        if (item.isSelect == true) {
            holder.setBackgroundResource(
                R.id.btn_txt,
                R.drawable.shape_8_1dpe5172b_ffffff
            ) // 选中背景
            holder.setTextColor(R.id.btn_txt, ColorResolver.resolveColor(R.color.c_e5172b))
        } else {
            holder.setBackgroundResource(
                R.id.btn_txt,
                R.drawable.shape_8_f6f6f6_ffffff
            )
            holder.setTextColor(R.id.btn_txt, ColorResolver.resolveColor(R.color.c_474747))
        }
    }
}
