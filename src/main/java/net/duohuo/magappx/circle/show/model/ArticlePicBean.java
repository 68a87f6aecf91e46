/*
 * Holds an article's cover type and its list of pictures.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.Collections;
import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

public class ArticlePicBean {
    private int coverType;

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public List<Pic> getPics() {
        // An unset list comes back as the shared immutable empty list, so callers can iterate
        // without a null check but cannot add to the result.
        return pics == null ? Collections.emptyList() : pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    private List<Pic> pics;



}
