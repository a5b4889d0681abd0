// Stand-in for the address SDK's picker theme.
package com.sdk.address.address;

import java.io.Serializable;

public class DidiAddressTheme implements Serializable {
}
