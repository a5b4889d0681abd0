/*
 * Holds the tag string constant that stands for all addresses.
 */
package address;

public class AddressTags {
    /**
     * 全部地址标签
     */
    public static final String addressTag = "TAG_ADDRESS";

}
