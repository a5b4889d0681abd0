// Stand-in for the common map SDK's info-window content, held as data.
package com.didi.common.map.model;

public class InfoContent {
}
