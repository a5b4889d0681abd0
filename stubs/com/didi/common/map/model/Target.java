// Stand-in for the common map SDK's bitmap target: where a bitmap overlay is placed, held as data.
package com.didi.common.map.model;

public class Target {
}
