/*
 * Declares an empty class with no fields or methods.
 */
package com.calverex.view.root.fragment.bean

/**
 * Not a data class, so equality is by reference.
 */
class Params
