// Stand-in for the map engine's control interface: the type the map controls are held under; the engine is not rebuilt.
package com.didi.map.alpha.maps.internal;

public interface IMapControlDelegate {
}
