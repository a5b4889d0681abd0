// Stand-in for the common map SDK's key of an item in a value store or item group.
package com.didi.common.map.model;

public class ItemKey {
}
