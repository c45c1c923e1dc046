package com.lanlatix.app.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IDCardUtils {

    /**
     * Weights for the 17 leading digits. The weighted sum mod 11 indexes CHECK_CODES.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * True for a resident ID number: 18 characters (17 digits and a check digit or X, the check
     * digit matching the weighted sum of the others) or the older 15 digits, with a real birth date
     * (yyyyMMdd from the 7th character; yyMMdd in 19xx for 15 digits) no later than today. A bad
     * date gives false, not the exception.
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String birth;
        // The first digit is 1-9. Either 15 digits, or 17 digits then a digit or X (upper-cased
        // above).
        if (id.matches("[1-9]\\d{14}")) {
            birth = "19" + id.substring(6, 12);
        } else if (id.matches("[1-9]\\d{16}[\\dX]")) {
            birth = id.substring(6, 14);
        } else {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing, so 19990230 gives null instead of rolling over into March.
        format.setLenient(false);
        // With a ParsePosition, bad text returns null instead of throwing.
        Date date = format.parse(birth, new ParsePosition(0));
        // The text comparison works because both strings are 8 digits; it rejects dates before
        // 1900.
        if (date == null || date.after(new Date()) || birth.compareTo("19000101") < 0) {
            return false;
        }
        // The 15-digit form has no check digit.
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only 18-character ids get here, and the regex made their first 17 characters digits.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return id.charAt(17) == CHECK_CODES.charAt(sum % 11);
    }
}
