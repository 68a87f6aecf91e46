/*
 * Holds one filter as a key and title plus a list of choices, and each choice can hold its own
 * child choices, forming a two-level tree. Choices and children carry the same key, name, value
 * and position fields. Children have no list of their own, so there is no third level.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

/**
 * 筛选项
 */
public class FilterItem {
    private String key;
    private String title;
    /**
     * Top-level options; stays null until setChoices runs.
     */
    private List<ChoicesBean> choices;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChoicesBean> getChoices() {
        return choices;
    }

    public void setChoices(List<ChoicesBean> choices) {
        this.choices = choices;
    }

    /**
     * One option of the filter; its children list is the second level.
     */
    public static class ChoicesBean {
        private String key;
        private String name;
        private String value;
        /**
         * An int that stays 0 when never set, unlike the string fields, which stay null.
         */
        private int position;
        /**
         * Null when no second level has been set for this option.
         */
        private List<ChildrenBeanX> children;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Leaf option with the same fields as ChoicesBean but no children list, which is where the
         * tree stops.
         */
        public static class ChildrenBeanX {
            private String key;
            private String name;
            private String value;
            private int position;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
