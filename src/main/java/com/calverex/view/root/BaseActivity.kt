package com.calverex.view.root

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of LoginActivity. It declares nothing of its own: LoginActivity has its own loading
 * dialog, context and copy helpers.
 */
open class BaseActivity : AppCompatActivity()
