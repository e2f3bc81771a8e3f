/*
 * Static purchase flags, one per coin pack, shared across the whole process; as booleans they
 * start out false.
 */
package com.evsara.vegasslotfree.common;

public class Global {
	public static boolean isPurchasedCOIN_1000;
	public static boolean isPurchasedCOIN_3200;
	public static boolean isPurchasedCOIN_8000;
	public static boolean isPurchasedCOIN_20000;
	public static boolean isPurchasedCOIN_80000;
	public static boolean isPurchasedCOIN_200000;
}
