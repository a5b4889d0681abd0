// Stand-in for the map-router SDK's heat-navigation entrance contract.
package com.didichuxing.map.maprouter.sdk.base;

public interface IHeatNavEntrance {
}
