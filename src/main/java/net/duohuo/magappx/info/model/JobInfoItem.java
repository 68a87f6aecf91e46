/*
 * Holds one job posting as public fields, with a nested company record that carries the poster's
 * contact details and a picture url.
 */
package net.duohuo.magappx.info.model;

public class JobInfoItem {

    public int id;
    public int rank_time;
    public String title;
    public String work_time_show;
    public String area_show;
    public String education_level_show;
    public String edit_time;
    public String company_name;
    /**
     * Typed as Object, as is CompanyInfoBean.as_name, so it can hold any value and callers must
     * check its type before use.
     */
    public Object company_as_name;
    public String link;
    public String distance;
    public String money_num;
    public String money_show;
    public String money_str;
    public int is_urgent;
    public String is_urgent_icon;
    public int is_new;
    /**
     * Flag types are mixed: is_urgent and is_new are ints while is_hurry is a boolean, and each
     * has its own icon string.
     */
    public boolean is_hurry;
    public String is_hurry_icon;
    public String is_new_icon;
    public int company_id;
    public CompanyInfoBean company_info;

    public static class CompanyInfoBean {

        public boolean is_vip;
        public int is_auth;
        public String name;
        public String scale;
        public String is_auth_icon;
        public Object as_name;
        public UserInfoBean user_info;
        public PicBean pic;

        public static class UserInfoBean {

            public String name;
            public String head;
            public String phone;
        }

        public static class PicBean {

            public String url;
        }
    }
}
