// Stand-in for the map engine's control adapter: a plain IMapControlDelegate, since the engine (a renderer) is not rebuilt.
package com.didi.hawaii.mapsdkv2.adapter;

import com.didi.map.alpha.maps.internal.IMapControlDelegate;

public class MapControlAdapter implements IMapControlDelegate {
}
