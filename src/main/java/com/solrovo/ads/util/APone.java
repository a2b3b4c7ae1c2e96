/*
 * Holds one public mutable static string, which starts empty until other code assigns it.
 */
package com.solrovo.ads.util;

public class APone
{
  public static String PONE_NUM = "";
}
