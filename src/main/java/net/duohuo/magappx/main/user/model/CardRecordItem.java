/*
 * Public-field model of a card record: name, business name and icon URL, card picture URL, type
 * and link, all Strings.
 */
package net.duohuo.magappx.main.user.model;

public class CardRecordItem {
    public String name;
    public String businessName;
    public String businessIconUrl;
    public String cardPicUrl;
    public String type;
    public String link;

}
