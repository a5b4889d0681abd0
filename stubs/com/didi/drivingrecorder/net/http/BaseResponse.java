// Stand-in for the driving-recorder SDK's response base: the type of the responses SignManager hands to its callbacks.
package com.didi.drivingrecorder.net.http;

public class BaseResponse {
}
