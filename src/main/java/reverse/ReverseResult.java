/*
 * Gson model for a response holding an error code, a message and three address lists keyed result,
 * subpoilist and crosslist; toString renders all of it for logging.
 */
package reverse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReverseResult {
    /**
     * errno stays 0 when the key is absent because Gson uses the implicit no-arg constructor,
     * which runs this initializer; missing list keys leave their fields null.
     */
    @SerializedName("errno")
    public int errno = 0;

    @SerializedName("errmsg")
    public String errmsg;

    @SerializedName("result")
    public ArrayList<Address> result;

    @SerializedName("subpoilist")
    public ArrayList<Address> subPoiList;

    @SerializedName("crosslist")
    public ArrayList<Address> crossList;

    @Override
    public String toString() {
        // Lists print through ArrayList.toString, which calls each Address.toString; a null list
        // prints as "null".
        return "ReverseResult{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", result=" + result +
                ", subPoiList=" + subPoiList +
                ", crossList=" + crossList +
                '}';
    }

    /**
     * Nested static, so Gson runs the field initializers and a missing key keeps its default below.
     */
    public static class Address {
        @SerializedName("displayname")
        public String displayName;

        @SerializedName("address")
        public String address;

        /**
         * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, so an absent lng or
         * lat is told apart only by comparing to that exact constant.
         */
        @SerializedName("lng")
        public double longitude = Double.MIN_VALUE;

        @SerializedName("lat")
        public double latitude = Double.MIN_VALUE;

        @SerializedName("uid")
        public String uid = "";

        @Override
        public String toString() {
            return "Address{" +
                    "displayName='" + displayName + '\'' +
                    ", address='" + address + '\'' +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", uid=" + uid +
                    '}';
        }
    }
}
