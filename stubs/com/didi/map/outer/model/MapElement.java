// Stand-in for the outer map's drawn element.
package com.didi.map.outer.model;

public interface MapElement {
}
