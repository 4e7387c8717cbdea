/*
 * A ViewPager that ignores swipes. It never intercepts or consumes touch events, so its children
 * still receive them. The single-argument setCurrentItem switches pages without smooth-scroll
 * animation.
 */
package com.calverex.ext

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

@SuppressLint("ClickableViewAccessibility")
class NoScrollViewPager : ViewPager {
    constructor(context: Context):super(context)
    constructor(context: Context,attrs: AttributeSet):super(context,attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
