package net.duohuo.magappx.common.comp.share;

/**
 * The share card a web page asks for: the Share fields plus the card's navigation title, the one
 * platform to offer ("ALL" for every one) and its style ("1" hides the invite and QR code boxes).
 */
public class JsShare extends Share {
    public String naviTitle;
    public String platform;
    public String style;
}
