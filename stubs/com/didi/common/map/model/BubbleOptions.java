// Stand-in for the common map SDK's bubble options, passed to a bubble controller as they are.
package com.didi.common.map.model;

public class BubbleOptions {
}
