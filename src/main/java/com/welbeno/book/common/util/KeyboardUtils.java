/*
 * Static helpers shared across screens: soft keyboard show and hide, regex input checks, byte-size
 * text, and the app's storage folders reached through AppContext. The class has a private
 * constructor and keeps no state other than three precompiled patterns.
 */
package com.welbeno.book.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welbeno.book.app.AppContext;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

/** Keyboard, input checks, files and the app market. */
public class KeyboardUtils {

    /**
     * matches() makes each pattern cover the whole string; 0x21 to 0x7E is printable ASCII without
     * the space.
     */
    private static final Pattern PASSWORD = Pattern.compile("[\\x21-\\x7E]{6,20}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private KeyboardUtils() {
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus is requested first, because showSoftInput works on the view that currently holds
        // input.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened; any view in the same window would give
        // the same token.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** 6 to 20 letters, digits or symbols. */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * The same check as isPhoneNumber, under a second name.
     */
    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // unit starts at -1, so the first division lands on KB; 1536 gives 1.5 and "1.50KB". Past
        // GB the loop stops dividing, so 2048 GB prints "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot on every device locale.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /** The folder downloads go under: the app's external files, or its internal files without them. */
    public static String getRootPath() {
        Context context = AppContext.getInstance();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        root.mkdirs();
        return root.getPath();
    }

    public static void openAppMarket(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No market app on the device.
        }
    }

    /** Deletes the app's cache files; false if any stayed. */
    public static boolean clearCache() {
        return deleteContents(AppContext.getInstance().getCacheDir());
    }

    private static boolean deleteContents(File dir) {
        // Each folder is emptied before its own delete. One failure leaves the result false, but
        // the loop keeps going. The cache folder itself is never deleted, and a null listing
        // counts as success.
        boolean all = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    all &= deleteContents(file);
                }
                all &= file.delete();
            }
        }
        return all;
    }
}
