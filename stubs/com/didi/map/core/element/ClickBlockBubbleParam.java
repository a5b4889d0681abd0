// Stand-in for the map engine's clickable block-bubble parameters, held as data.
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}
