/*
 * Holds the API_KEY string constant, readable without an instance.
 */
package com.welbeno.book.app;

public class AppConstants {

    public static final String API_KEY = "";

}
