// Stand-in for the common map SDK's item of an item group, held as data.
package com.didi.common.map.model;

public class Item {
}
