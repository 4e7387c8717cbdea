/*
 * Declares an empty class with no members or behavior.
 */
package com.calverex.view.login

class Params
