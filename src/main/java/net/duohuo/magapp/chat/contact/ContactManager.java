/*
 * Caches chat contacts, both people and groups, in an in-memory map that is backed by database
 * rows. getContact looks in the map first, then in the database, and caches any hit. updateContact
 * writes to the database and the map only when a contact is new or its data has changed.
 * fetchContact loads a name and avatar over the network and passes them to updateContact before
 * calling back, so contactMap is state that all three methods share.
 */
package net.duohuo.magapp.chat.contact;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.database.DbUtil;

/*
* 联系人管理
* */
public class ContactManager {
    /**
     * onSuccess runs only after a successful response with a non-empty name and head has been
     * stored.
     */
    public interface FetchContactCallback{
        void onSuccess();
        void onFailure();
    }
    /**
     * Group ids get the "MAGAPPGROUP" prefix, so a group "123" is keyed "MAGAPPGROUP123" while a
     * person "123" is keyed "123". Any type other than 2 uses the bare id.
     */
    HashMap<String, Contact> contactMap = new HashMap<>();
    /**
     * Misses are not cached, so every lookup of an unknown id queries the database again.
     */
    public Contact getContact(String contactId,int contactType){
        if(contactMap.containsKey((contactType==2?"MAGAPPGROUP":"")+contactId)){
            return contactMap.get((contactType==2?"MAGAPPGROUP":"")+contactId);
        }
        Contact contact = getContactFromDb(contactId,contactType);
        if(contact!=null){
            contactMap.put((contactType==2?"MAGAPPGROUP":"")+contactId,contact);
        }
        return contact;
    }
    private Contact getContactFromDb(String contactId,int type){
        // Returns the first row that matches both the id and the type, so the same id can exist
        // once as a person and once as a group.
        return DbUtil.getInstance().getDb().queryFrist(Contact.class,"contactId=? and contactType=?",contactId,type);
    }
    //更新内存和db的联系人数据,不更新头像框
    public void updateContact(String contactId,int contactType,String showName,String head){
        // All three values must be non-empty; otherwise nothing is stored or changed.
        if(TextUtils.isEmpty(contactId)||TextUtils.isEmpty(showName)||TextUtils.isEmpty(head)){
            return;
        }

        // The contact is reused from the map or the database, so an existing entry is modified in
        // place rather than a second object being created.
        Contact contact = getContact(contactId,contactType);
        if(contact==null){
            contact = new Contact();
            contact.contactId =contactId;
            contact.contactType =  contactType;
            contact.showName = showName;
            contact.head = head;
            DbUtil.getInstance().getDb().save(contact);
            contactMap.put((contactType==2?"MAGAPPGROUP":"")+contactId,contact);
            return;
        }
        // Writes only when the head or the name differs. headPendant and create_time are left as
        // they were, so this path never refreshes a person's 24-hour expiry.
        if(!(head.equals(contact.head)&&showName.equals(contact.showName))){
            contact.showName =showName;
            contact.head=head;
            DbUtil.getInstance().getDb().save(contact);
            contactMap.put((contactType==2?"MAGAPPGROUP":"")+contactId,contact);
        }
    }
    //包括头像框
    public void updateContact(String contactId,int contactType,String showName,String head,String headPendant){
        if(TextUtils.isEmpty(contactId)||TextUtils.isEmpty(showName)||TextUtils.isEmpty(head)){
            return;
        }

        Contact contact = getContact(contactId,contactType);
        if(contact==null){
            contact = new Contact();
            contact.contactId =contactId;
            contact.contactType =  contactType;
            contact.showName = showName;
            contact.head = head;
            contact.headPendant= headPendant;
            // Sets the fetch time that isExpire measures its 24 hours from.
            contact.create_time = System.currentTimeMillis();
            DbUtil.getInstance().getDb().save(contact);
            contactMap.put((contactType==2?"MAGAPPGROUP":"")+contactId,contact);
            return;
        }

        // Rewrites when the head, name or pendant changed, or when a person's cache has expired. A
        // null headPendant counts as a match, but if something else triggers the write, the
        // pendant is overwritten with null. Example: a person with the same name and head, a null
        // pendant and a fetch 25 hours ago is expired, so the row is saved again with a fresh
        // create_time.
        if(!(head.equals(contact.head)&&showName.equals(contact.showName)&&(headPendant==null||headPendant.equals(contact.headPendant))&&!contact.isExpire())){
                contact.showName =showName;
                contact.head=head;
                contact.headPendant = headPendant;
                contact.create_time = System.currentTimeMillis();
                DbUtil.getInstance().getDb().save(contact);
                contactMap.put((contactType==2?"MAGAPPGROUP":"")+contactId,contact);
        }
    }
    public void fetchContact(String contactId,int contactType,FetchContactCallback contactCallback) {
        // The group branch stores no pendant and calls the four-argument updateContact, which does
        // not touch create_time.
        if (contactType == Contact.CONTACT_TYPE_GROUP) {
            Net net = Net.url("https://app.sample-site.example/mag/easemob/ChatGroups/getChatGroupPic");
            net.showProgress(false);
            net.param("groupid", contactId);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        // Only the first element of the result list is read; the group avatar
                        // comes from "pic".
                        JSONObject data = SafeJsonUtil.getJSONObjectFromArray(result.getList(), 0);
                        String showName = SafeJsonUtil.getString(data, "name");
                        String head = SafeJsonUtil.getString(data, "pic");
                        // If the name or the picture is empty, nothing is stored and the callback
                        // is not called.
                        if (!TextUtils.isEmpty(showName) && !TextUtils.isEmpty(head)) {
                            updateContact(contactId, Contact.CONTACT_TYPE_GROUP, showName, head);
                            contactCallback.onSuccess();
                        }
                    }

                }
            });

        } else {
            // An empty id returns without any callback; this check exists only in the person
            // branch.
            if (TextUtils.isEmpty(contactId)) {
                return;
            }
            Net net = Net.url("https://app.sample-site.example/mag/user/v1/User/LoadUsers");
            // The user prefix is stripped only for the request. The contact is stored under the
            // original, prefixed id.
            net.param("user_ids", contactId.replace(MagappChatCore.user_prefix,""));
            net.showToast(false);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        JSONObject data = SafeJsonUtil.getJSONObjectFromArray(result.getList(), 0);
                        String showName = SafeJsonUtil.getString(data, "name");
                        String head = SafeJsonUtil.getString(data, "head");
                        String headPendant = SafeJsonUtil.getString(data,"head_pendant_url");
                        if (!TextUtils.isEmpty(showName) && !TextUtils.isEmpty(head)) {
                            // Any type other than group is stored as CONTACT_TYPE_PERSON.
                            updateContact(contactId, Contact.CONTACT_TYPE_PERSON, showName, head,headPendant);
                            contactCallback.onSuccess();
                        }
                    }

                }
            });
        }
    }


}
