/*
 * Carries the prompt words and the search type of a search-hint module, on top of the common
 * module fields from BaseModuleItem.
 */
package net.duohuo.magappx.common.dataview.model;

public class SearchHintItem extends BaseModuleItem {
    private String search_prompt_words;
    /**
     * Kept as a String as received; this class does not check its value.
     */
    private String search_type;

    public String getSearch_prompt_words() {
        return search_prompt_words;
    }

    public void setSearch_prompt_words(String search_prompt_words) {
        this.search_prompt_words = search_prompt_words;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }
}
