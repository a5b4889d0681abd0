// Stand-in for the face/OCR base SDK's activity base class.
package com.didichuxing.dfbasesdk.act;

import androidx.fragment.app.FragmentActivity;

public class DFBaseAct extends FragmentActivity {
}
