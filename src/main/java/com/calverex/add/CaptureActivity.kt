package com.calverex.add

/**
 * The barcode capture screen that the collector and device scans start through
 * ScanOptions.setCaptureActivity: zxing-android-embedded's capture screen, which reads the
 * prompt, camera, beep and timeout extras the scan options carry.
 */
class CaptureActivity : com.journeyapps.barcodescanner.CaptureActivity()
