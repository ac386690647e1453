package camera

import android.app.Activity

/** Camera helper of the scan screen, made once per screen when the camera is opened. */
class CameraHelper(val activity: Activity)
