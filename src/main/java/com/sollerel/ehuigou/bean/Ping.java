/*
 * Empty class that declares no fields or methods, so instances hold no state.
 */
package com.sollerel.ehuigou.bean;

public class Ping {
}
