/*
 * Formats price strings with two decimals and restricts an EditText to price input. The format
 * methods treat null or empty text as zero, and non-numeric text makes Double.parseDouble throw
 * NumberFormatException. setPriceMode attaches a watcher that rewrites the text as it changes.
 * Each rewrite triggers the watcher again, but the rewritten text already passes every check, so
 * the rewriting stops.
 */
package com.lanlatix.app.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * 格式化工具类
 */

public class FormatUtil {

    public static String format2Decimal(String price){
        if(!TextUtils.isEmpty(price)){
            double pices = Double.parseDouble(price);
            // Uses the default locale, so the output may show a comma as the decimal separator;
            // "12.5" becomes "¥ 12.50" where a dot is used.
            price = "¥ " + String.format("%.2f",pices);
            return price;
        }else{
            return "¥ 0.00";
        }

    }

    public static double format2DecimalDouble(String price){
        if(!TextUtils.isEmpty(price)){
            double pices = Double.parseDouble(price);
            // Rounds through text to two decimals, e.g. 3.14159 becomes 3.14; the text always uses
            // a dot as the decimal separator.
            double d = Double.parseDouble(String.format(Locale.US, "%.2f",pices));
            return d;
        }else{
            return 0.00;
        }

    }

    public static void setPriceMode(final EditText editText, final int digits) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {//判断小数点后面的位数
                    // With digits 2, "3.456" has three characters after the dot, so it is cut to
                    // "3.45" and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero not followed by a dot is cut back to "0": typing "05" leaves "0",
                // while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

}
