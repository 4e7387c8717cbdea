/*
 * Declares Params, an empty class with no members or behavior.
 */
package com.calverex.view.plant

class Params
