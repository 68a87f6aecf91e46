/*
 * Plain data holder for an item's id, title and height, with no behaviour.
 */
package net.duohuo.magappx.main.login;

public class ItemModel {
    public int id;
    public String title;
    public int height;

}
