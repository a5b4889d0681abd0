// Stand-in for the common map SDK's marker animation model, handed to the marker as it is.
package com.didi.common.map.model.animation;

public class Animation {
}
