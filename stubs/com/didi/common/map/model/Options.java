// Stand-in for the common map SDK's options of a map item, held as data.
package com.didi.common.map.model;

public class Options {
}
