package common

import app.zalleno.map.BitmapLruCache

/** SingleMapActivity's bitmap cache (kind 7: Bitmaps sized in KB), set while the screen is open. */
var bitmapCache: BitmapLruCache? = null
