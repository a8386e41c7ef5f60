/*
 * Binding variable ids; InnerBrLookup maps the same numbers back to names.
 */
package io.daltador;

public class BR {
  public static final int _all = 0;

  public static final int listener = 1;

  public static final int profile = 2;

  public static final int setting = 3;

  public static final int vm = 4;
}
