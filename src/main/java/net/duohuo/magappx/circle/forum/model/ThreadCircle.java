/*
 * Describes one forum or circle: ids, name, icon, text, joined state, share data, two selectable
 * option lists for sorts and types, orders, and member previews. Both option lists are wrapped one
 * level deep, since SortsBean and TypesBeanX each hold a list of items with id, name and a select
 * flag. Member splits moderators from fans. Every member is a plain field with a getter and
 * setter, and nothing is derived.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

/**
 * 版块/圈子信息: 分类, 排序, 成员, 分享
 */
public class ThreadCircle {
    /**
     * The numeric id is an int, kept beside the string fid; the two are separate fields.
     */
    private int id;
    private String fid;
    private String name;
    private String icon;
    private String info;
    private String simpleDes;
    private boolean joined;
    /**
     * This class's own ShareInfo, which adds a link field beyond the post-level ShareInfo in
     * ForumDataItem.
     */
    private ShareInfo shareInfo;
    /**
     * sorts and types are each an object wrapping a list rather than a list, so reading the items
     * takes getSorts().getTypes() or getTypes().getTypes().
     */
    private SortsBean sorts;
    private TypesBeanX types;
    /**
     * Unlike sorts and types, orders are a plain list of name and value pairs.
     */
    private List<OrdersBean> orders;
    /**
     * A list of Member objects, each holding both a moderators list and a fans list.
     */
    private List<Member> member;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public SortsBean getSorts() {
        return sorts;
    }

    public void setSorts(SortsBean sorts) {
        this.sorts = sorts;
    }

    public TypesBeanX getTypes() {
        return types;
    }

    public void setTypes(TypesBeanX types) {
        this.types = types;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public List<Member> getMember() {
        return member;
    }

    public void setMember(List<Member> member) {
        this.member = member;
    }

    public static class ShareInfo {
        private String title;
        private String des;
        private String sharePic;
        private String shareUrl;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    public static class OrdersBean {
        /**
         * name is public as well as having accessors, so it can be read or written directly.
         */
        public String name;
        private String value;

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
    }

    /**
     * Wrapper whose only content is the list of type entries.
     */
    public static class TypesBeanX {
        private List<TypesBean> types;

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        public static class TypesBean {
            private int id;
            private String name;
            /**
             * select is a per-entry flag; this class does not track a single selected entry.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class SortsBean {
        private List<TypesBeanXX> types;

        public List<TypesBeanXX> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBeanXX> types) {
            this.types = types;
        }

        /**
         * Same shape as TypesBean (id, name, select) but a distinct class, so the two lists cannot
         * be mixed.
         */
        public static class TypesBeanXX {
            private int id;
            private String name;
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class Member {
        private List<Moderators> moderators;
        private List<FansList> fansList;

        public List<Moderators> getModerators() {
            return moderators;
        }

        public void setModerators(List<Moderators> moderators) {
            this.moderators = moderators;
        }

        public List<FansList> getFansList() {
            return fansList;
        }

        public void setFansList(List<FansList> fansList) {
            this.fansList = fansList;
        }

        /**
         * Moderator preview with a name and a head image.
         */
        public static class Moderators {
            private String name;
            private String head;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }

        /**
         * Fan preview carries only a head image, no name.
         */
        public static class FansList {
            private String head;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }
    }
}
