package app.address2;

/**
 * The outcome of an address load: the server's error number and message.
 */
public class AddressLoadResult {
    public int errno;
    public String errmsg;

    /**
     * The no-argument constructor leaves errno at 0 and errmsg null.
     */
    public AddressLoadResult() {
    }

    public AddressLoadResult(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
