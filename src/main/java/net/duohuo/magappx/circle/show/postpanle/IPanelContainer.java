/*
 * Contract for hosts that take a panel and show its view.
 */
package net.duohuo.magappx.circle.show.postpanle;

public interface IPanelContainer {
    void addPanel(IPanel panel);
}
