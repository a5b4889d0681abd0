package app.perftrace;

/**
 * The data of the active address request kept by AddressRegistry.
 */
public class AddressRecord {
}
