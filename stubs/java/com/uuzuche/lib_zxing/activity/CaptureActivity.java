// Stand-in for the lib_zxing QR scanner screen (CaptureActivity): a plain screen with no camera. Whoever
// runs the app acts as the scanner and answers the caller's request with extras "result_type" (int:
// 1 decoded, 2 failed) and "result_string" (the decoded text).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
