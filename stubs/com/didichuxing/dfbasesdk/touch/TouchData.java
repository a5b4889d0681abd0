// Stand-in for the face SDK's touch sample: one recorded touch event.
package com.didichuxing.dfbasesdk.touch;

public class TouchData {
}
