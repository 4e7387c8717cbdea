package com.calverex.add

/**
 * The app's own barcode capture screen, which the scan options name: zxing-android-embedded's
 * capture activity as it is.
 */
class CaptureActivity : com.journeyapps.barcodescanner.CaptureActivity()
