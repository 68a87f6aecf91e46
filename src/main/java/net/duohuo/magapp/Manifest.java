/*
 * Holds the app's custom Android permission names as string constants, grouped under a nested
 * permission class.
 */
package net.duohuo.magapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.duohuo.magapp.lingnan19.permission.C2D_MESSAGE";
    public static final String MESSAGE = "net.duohuo.magapp.lingnan19.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "net.duohuo.magapp.lingnan19.permission.MIPUSH_RECEIVE";
  }
}
