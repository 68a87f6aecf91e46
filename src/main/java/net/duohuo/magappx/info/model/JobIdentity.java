/*
 * Holds a job module entry for the current user: a Role with counts, package details and links,
 * two titles, an untyped items list and a more link. Every value in Role is a String, including
 * counts and percentages, so arithmetic or comparison needs parsing first, and an unset value is
 * null rather than zero. The class overrides the more-link accessors of BaseModuleItem with its
 * own field, while Role keeps a separate more_link of its own.
 */
package net.duohuo.magappx.info.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.BaseModuleItem;

public class JobIdentity extends BaseModuleItem {

    /**
     * Null until set; every Role getter is reached through a non-null value here.
     */
    private Role role;

    /**
     * Two separate title strings; the class neither picks between them nor derives one from the
     * other.
     */
    private String user_title;

    private String corp_title;

    /**
     * Declared as List<?>, so elements come out as Object and must be checked or cast by the
     * caller; setItems accepts a list of any element type.
     */
    private List<?> items;

    /**
     * Backing field for the overridden getMore_link and setMore_link below.
     */
    private String more_link;

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public String getCorp_title() {
        return corp_title;
    }

    public void setCorp_title(String corp_title) {
        this.corp_title = corp_title;
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    /**
     * Overrides the base-class accessor to read this class's own more_link, so a caller holding a
     * BaseModuleItem reference gets this value; Role.getMore_link is a different field and is not
     * consulted.
     */
    @Override
    public String getMore_link() {
        return more_link;
    }

    @Override
    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    /**
     * Groups figures for one user: resume progress and the counts and links for deliveries,
     * interviews, collections and viewers, next to package (meal) name, description and end time,
     * remaining SMS, score and resume-package amounts, and management links. Every field is a
     * private String behind a getter and setter pair, and none is filled in or checked here.
     */
    public static class Role {
        private String meal_name;
        private String meal_des;
        private String meal_end_time;
        /**
         * resume_percent and complete_percent are separate fields with separate accessors; setting
         * one leaves the other unchanged.
         */
        private String resume_percent;
        private String resume_edit_link;
        /**
         * Counts such as this one are Strings, not ints, so an empty or non-numeric value reaches
         * the caller as it is and must be handled before any parsing.
         */
        private String delivery_count;
        private String delivery_record_link;
        private String interview_count;
        private String interview_notice_link;
        private String collection_count;
        private String collection_link;
        private String seen_me_link;
        private String resume_view_num;
        private String resume_num;
        /**
         * Stored as plain text; no set of allowed values is checked here.
         */
        private String user_role;
        /**
         * Separate from JobIdentity's own more_link; the two can hold different links.
         */
        private String more_link;
        private String sms_num;
        private String score_num;
        private String score_name;
        private String complete_percent;
        private String resume_manage_link;
        private String position_manage_link;
        private String sms_manage_link;
        private String score_manage_link;
        private String resume_num_manage_link;

        /**
         * Accessors in this class only return or replace the stored String, with no defaults,
         * trimming or validation.
         */
        public String getUser_role() {
            return user_role;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }

        /**
         * 简历编辑的链接
         */
        public String getResume_edit_link() {
            return resume_edit_link;
        }

        public void setResume_edit_link(String resume_edit_link) {
            this.resume_edit_link = resume_edit_link;
        }

        /**
         * 投递记录链接
         */
        public String getDelivery_record_link() {
            return delivery_record_link;
        }

        public void setDelivery_record_link(String delivery_record_link) {
            this.delivery_record_link = delivery_record_link;
        }

        /**
         * 面试邀请链接
         */
        public String getInterview_notice_link() {
            return interview_notice_link;
        }

        public void setInterview_notice_link(String interview_notice_link) {
            this.interview_notice_link = interview_notice_link;
        }

        /**
         * 企业收藏链接
         */
        public String getCollection_link() {
            return collection_link;
        }

        public void setCollection_link(String collection_link) {
            this.collection_link = collection_link;
        }

        /**
         * 谁看过我的链接
         */
        public String getSeen_me_link() {
            return seen_me_link;
        }

        public void setSeen_me_link(String seen_me_link) {
            this.seen_me_link = seen_me_link;
        }

        /**
         * 投递记录数量
         */
        public String getDelivery_count() {
            return delivery_count;
        }

        public void setDelivery_count(String delivery_count) {
            this.delivery_count = delivery_count;
        }

        /**
         * 面试邀请数量
         */
        public String getInterview_count() {
            return interview_count;
        }

        public void setInterview_count(String interview_count) {
            this.interview_count = interview_count;
        }

        /**
         * 谁看过我的简历数量
         */
        public String getResume_view_num() {
            return resume_view_num;
        }

        public void setResume_view_num(String resume_view_num) {
            this.resume_view_num = resume_view_num;
        }

        /**
         * 收藏数量
         */
        public String getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(String collection_count) {
            this.collection_count = collection_count;
        }

        /**
         * 简历完成度
         */
        public String getComplete_percent() {
            return complete_percent;
        }

        public void setComplete_percent(String complete_percent) {
            this.complete_percent = complete_percent;
        }

        // 简历完善
        public String getResume_percent() {
            return resume_percent;
        }

        public void setResume_percent(String resume_percent) {
            this.resume_percent = resume_percent;
        }

        // 更多链接
        public String getMore_link() {
            return more_link;
        }

        public void setMore_link(String more_link) {
            this.more_link = more_link;
        }

        //简历管理
        public String getResume_manage_link() {
            return resume_manage_link;
        }

        public void setResume_manage_link(String resume_manage_link) {
            this.resume_manage_link = resume_manage_link;
        }

        //职位管理
        public String getPosition_manage_link() {
            return position_manage_link;
        }

        public void setPosition_manage_link(String position_manage_link) {
            this.position_manage_link = position_manage_link;
        }

        //系统积分管理
        public String getScore_manage_link() {
            return score_manage_link;
        }

        public void setScore_manage_link(String score_manage_link) {
            this.score_manage_link = score_manage_link;
        }

        //短信管理
        public String getSms_manage_link() {
            return sms_manage_link;
        }

        public void setSms_manage_link(String sms_manage_link) {
            this.sms_manage_link = sms_manage_link;
        }

        //简历数量管理
        public String getResume_num_manage_link() {
            return resume_num_manage_link;
        }

        public void setResume_num_manage_link(String resume_num_manage_link) {
            this.resume_num_manage_link = resume_num_manage_link;
        }

        //套餐名称 meal_name
        public String getMeal_name() {
            return meal_name;
        }

        public void setMeal_name(String meal_name) {
            this.meal_name = meal_name;
        }

        //套餐结束时间时间提示 meal_end_time
        public String getMeal_end_time() {
            return meal_end_time;
        }

        public void setMeal_end_time(String meal_end_time) {
            this.meal_end_time = meal_end_time;
        }

        // score_num 系统积分剩余值
        public String getScore_num() {
            return score_num;
        }

        public void setScore_num(String score_num) {
            this.score_num = score_num;
        }

        // sms_num 短信剩余值
        public String getSms_num() {
            return sms_num;
        }

        public void setSms_num(String sms_num) {
            this.sms_num = sms_num;
        }

        //score_name 积分标识
        public String getScore_name() {
            return score_name;
        }

        public void setScore_name(String score_name) {
            this.score_name = score_name;
        }

        // resume_num 简历包剩余值
        public String getResume_num() {
            return resume_num;
        }

        public void setResume_num(String resume_num) {
            this.resume_num = resume_num;
        }

        //meal_des 套餐描述
        public String getMeal_des() {
            return meal_des;
        }

        public void setMeal_des(String meal_des) {
            this.meal_des = meal_des;
        }
    }


}
