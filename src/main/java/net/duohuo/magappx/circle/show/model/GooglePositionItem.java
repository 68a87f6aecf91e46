/*
 * Holds one Google place search result as a name and a formatted address, the two values
 * ShowPositionDataView puts in a row.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * Google 地点搜索结果
 */
public class GooglePositionItem {
    private String name;
    private String formattedAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }
}
