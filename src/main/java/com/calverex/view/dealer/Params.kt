/*
 * Declares a class with no members or constructor parameters.
 */
package com.calverex.view.dealer

class Params
