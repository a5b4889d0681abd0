// Stand-in for the address SDK's picker result, handed back as the intent extra "ExtraAddressResult".
package com.sdk.address.address;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

public class AddressResult implements Serializable {
    public RpcPoi address;
}
