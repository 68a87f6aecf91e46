/*
 * Holds the categories and topics offered on the posting page: a list of TypesBean entries and a
 * SortsBean that wraps its own list of id and name entries. Both lists are plain accessors with no
 * logic.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

/**
 * 发帖页的分类和主题
 */
public class ThreadPostItem {
    private List<TypesBean> types;
    private SortsBean sorts;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public SortsBean getSorts() {
        return sorts;
    }

    public void setSorts(SortsBean sorts) {
        this.sorts = sorts;
    }

    public static class TypesBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * SortsBean.TypesBean is its own nested class, separate from the outer TypesBean even though
     * the fields match. A list from getSorts().getTypes() cannot be passed to setTypes without
     * converting each entry.
     */
    public static class SortsBean {
        private List<TypesBean> types;

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        public static class TypesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
