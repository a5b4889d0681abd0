// Stand-in for the navigation engine's GPS point.
package com.didi.hawiinav.swig;

public class RGGPSPoint_t {
}
