/*
 * Declares a single public int constant, _all, with value 0.
 */
package br.com.om.siginmob;

public class BR {
  public static final int _all = 0;
}
