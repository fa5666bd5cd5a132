/*
 * Declares an empty public class with no fields, methods or constructor of its own.
 */
package com.sollerel.ehuigou.views;

public class MyViewPager {}
