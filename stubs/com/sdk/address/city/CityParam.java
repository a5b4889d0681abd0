// Stand-in for the address SDK's city-picker parameters.
package com.sdk.address.city;

import java.io.Serializable;

public class CityParam implements Serializable {
}
