/*
 * Static holders for an API key and a user id, shared across the process and null until assigned.
 */
package com.teltenex.calculator.viewmodel;

public class Session {

    public static String apiKey = null;

    public static String userId = null;
}
