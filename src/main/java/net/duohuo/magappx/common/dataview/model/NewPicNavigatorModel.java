/*
 * Describes one picture navigation component and its list of item entries, using bean fields whose
 * underscore names match the data keys directly. Display flags (title, more link, scrolling,
 * corners) and sizing values (picture ratio, per-row picture count, padding) sit beside the items
 * list. ItemsBean holds each item's picture, link, text, corner badge and ac_ settings. Only
 * getPic_ratio does real work: it converts stored text into a float, with a fallback when that
 * fails.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class NewPicNavigatorModel {
    private String name;
    private String comp_type;
    /**
     * Null when the data has no items, so callers that iterate it must check first.
     */
    private List<ItemsBean> items;
    private String more_link;
    /**
     * Stored as text, but getPic_ratio returns a float: the setter takes a String and the getter
     * parses it on every call.
     */
    private String pic_ratio;
    /**
     * Kept as raw text, with no conversion here.
     */
    private String top_blank;
   private String title;
    /**
     * The title_ fields are passed through unchanged, and no check ties title_type to title_color
     * or title_pic.
     */
    private String title_type;
    private String title_color;
    private String title_pic;
    private String style;
    private String remark;

   /**
    * This flag and the other boolean flags in the class default to false when the data omits them.
    */
   private boolean show;
   public boolean isShow() {
       return show;
   }

   public void setShow(boolean show) {
       this.show = show;
   }


   public String getTop_blank() {
       return top_blank;
   }

   public void setTop_blank(String top_blank) {
       this.top_blank = top_blank;
   }


   public String getTitle() {
       return title;
   }

   public void setTitle(String title) {
       this.title = title;
   }

   public String getRemark() {
       return remark;
   }

   public void setRemark(String remark) {
       this.remark = remark;
   }

   public String getTitle_type() {
       return title_type;
   }

   public void setTitle_type(String title_type) {
       this.title_type = title_type;
   }

   public String getTitle_color() {
       return title_color;
   }

   public void setTitle_color(String title_color) {
       this.title_color = title_color;
   }

   public String getTitle_pic() {
       return title_pic;
   }

   public void setTitle_pic(String title_pic) {
       this.title_pic = title_pic;
   }




    /**
     * Defaults to false, so the title counts as hidden unless the data turns it on.
     */
    private  boolean title_show;

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public void setMore_show(boolean more_show) {
        this.more_show = more_show;
    }

    private boolean more_show;

    public boolean isPic_scroll() {
        return pic_scroll;
    }

    public void setPic_scroll(boolean pic_scroll) {
        this.pic_scroll = pic_scroll;
    }

    private boolean pic_scroll;


    /**
     * Declared as a float rather than an int, so fractional values such as 4.5 are kept instead of
     * truncated.
     */
    private float single_pic_num;


    public float getSingle_pic_num() {
        return single_pic_num;
    }

    public void setSingle_pic_num(float single_pic_num) {
        this.single_pic_num = single_pic_num;
    }



    /**
     * Parses pic_ratio each time it is read. For example, "1.5" yields 1.5, while null (parseFloat
     * throws NullPointerException) or text such as "abc" (NumberFormatException) reaches the catch
     * and yields 2.
     */
    public float getPic_ratio() {
        try{
          return   Float.parseFloat(pic_ratio);
        } catch (Exception e){
            return 2;
        }

    }

    public void setPic_ratio(String pic_ratio) {
        this.pic_ratio = pic_ratio;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public boolean isCorner() {
        return corner;
    }

    public void setCorner(boolean corner) {
        this.corner = corner;
    }
    private boolean corner;

    public int getAround_padding() {
        return around_padding;
    }

    public void setAround_padding(int around_padding) {
        this.around_padding = around_padding;
    }

    /**
     * An int that stays 0 when absent.
     */
    private int around_padding;

    public String getComp_type() {
        return comp_type;
    }

    public void setComp_type(String comp_type) {
        this.comp_type = comp_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested class, so instances can be built without an outer NewPicNavigatorModel, which
     * bean parsers need in order to create list elements.
     */
    public static class ItemsBean {

        private String picId;
        private String title;
        private String pic;
        private String link;
        private int id;
        /**
         * Kept as text, not a boolean, so callers compare strings.
         */
        private String isShowContent;
        private String content;

       private String corner_pic;
        /**
         * Defaults to 0 when the data has no value.
         */
        private int corner_type;//：0 无，1：新，2：热，3：自定义

        private int ac_op; //：按钮样式
        //0=无, 1=工具提示, 2=弹窗。3=工具条
        private boolean ac_an;
        private boolean ac_aa;
        private boolean ac_in;
        private boolean ac_ia;


       public int getAc_op(){
           return ac_op;
       }
       public void setAc_op(int ac_op){
           this.ac_op=ac_op;
       }

        public boolean isAc_an() {
            return ac_an;
        }

        public void setAc_an(boolean ac_an) {
            this.ac_an = ac_an;
        }

        public boolean isAc_aa() {
            return ac_aa;
        }

        public void setAc_aa(boolean ac_aa) {
            this.ac_aa = ac_aa;
        }




        public boolean isAc_in() {
            return ac_in;
        }

        public void setAc_in(boolean ac_in) {
            this.ac_in = ac_in;
        }

        public boolean isAc_ia() {
            return ac_ia;
        }

        public void setAc_ia(boolean ac_ia) {
            this.ac_ia = ac_ia;
        }



        public int getCorner_type() {
            return corner_type;
        }
        public void setCorner_type(int corner_type) {
            this.corner_type=corner_type;
       }
        public String getCornerId() {
            return cornerId;
        }
        public void setCornerId(String cornerId) {
            this.cornerId=cornerId;
        }
       private String cornerId;// type为3时使用的控件id


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
        public String getCorner_pic() {
            return corner_pic;
        }

        public void setCorner_pic(String corner_pic) {
            this.corner_pic = corner_pic;
        }
        public String getContent() {
           return content;
       }

       public void setContent(String content) {
           this.content = content;
       }
       public String getIsShowContent(){
           return isShowContent;
       }
        public void setIsShowContent(String isShowContent) {
            this.isShowContent=isShowContent;
        }


        public String getPicId() {
            return picId;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {

            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
