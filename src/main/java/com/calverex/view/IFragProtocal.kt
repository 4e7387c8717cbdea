/*
 * Declares a single no-argument callback, notifyDataChanged, that implementing classes must
 * provide.
 */
package com.calverex.view

interface IFragProtocal {
    // //抽象方法
    open fun notifyDataChanged()
}
