// Stand-in for the address SDK's checked exception for a picker that cannot be opened.
package com.sdk.address.address;

public class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
