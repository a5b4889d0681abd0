// Stand-in for the passport SDK's phone helper: an 11-digit number is shown in groups of 3, 4 and 4.
package com.didi.unifylogin.utils.phone;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
