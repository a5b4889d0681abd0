// Stand-in for the fused-location SDK's FLPLocation value, handed on to listeners as it is.
package com.didi.flp.data_structure;

public class FLPLocation {
}
