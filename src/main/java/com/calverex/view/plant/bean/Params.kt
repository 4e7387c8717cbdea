/*
 * Declares an empty class with no properties or methods, so its instances hold no state.
 */
package com.calverex.view.plant.bean

class Params {
}
