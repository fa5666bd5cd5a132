/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.sollerel.ehuigou.bean;

import java.io.Serializable;

public class GetMyWaitOrderbean implements Serializable {
}
