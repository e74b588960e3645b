/*
 * Builds a fixed configuration tree describing an app's pages and returns it from createMap, with
 * every leaf value stored as a String. createMap creates one empty LinkedHashMap per page and
 * links it into the root map under the page's URI key. It then passes that map to a matching
 * private add method, which fills in component, page_name, properties and template, in that order.
 * Each method tracks the container it is writing into with its own local Stack: it pushes a new
 * child before filling it and pops to return to the parent, so stack depth always equals nesting
 * depth. No state survives between calls, so every createMap call returns a freshly built tree.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Every stack.peek() result is cast to Map or ArrayList without a check, and this annotation
 * silences those warnings. The casts rely on pushes and pops staying balanced. If one pop is
 * dropped or added, the next peek returns a container of the wrong kind or level, and the cast
 * throws ClassCastException or the data lands in the wrong map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class G_en_pages_pages implements IJsonMapCreator {
    // The class has no fields, so any instance builds the same tree and instances are
    // interchangeable.
    public G_en_pages_pages() {
        // Never runs; only keeps a reference to Hack
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Map<String, Object> createMap() {
        // The root map stays at the bottom of this stack for the whole method. Each page block
        // pushes its page map, passes it to an add method and pops it again, so after every block
        // peek returns the root.
        Stack<Object> stack = new Stack<Object>();
        Map<String, Object> pages = new LinkedHashMap<String, Object>(16);
        stack.push(pages);
        // This peek returns the map that was just pushed, so pages is unchanged. The same
        // reassignment before each later block makes every put target the root.
        pages = (Map<String, Object>) stack.peek();
        Map<String, Object> page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.hy.e-exam/exam_preparation", page);
        stack.push(page);
        // The page map is already linked into pages before it is filled. The add method therefore
        // fills it in place and needs no return value; its own separate stack leaves this one
        // untouched.
        addExamPreparation((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.sdp.uc_component/login", page);
        stack.push(page);
        addLogin((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.smartcan.appfactory.main_component/main_virtual", page);
        stack.push(page);
        addMainVirtual((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.social.im/chat", page);
        stack.push(page);
        addChat((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.social.im/chat_list", page);
        stack.push(page);
        addChatList((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.social.im/contact", page);
        stack.push(page);
        addContact((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.social.im/friend_list", page);
        stack.push(page);
        addFriendList((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.social.im/group_detail", page);
        stack.push(page);
        addGroupDetail((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.social.im/group_list", page);
        stack.push(page);
        addGroupList((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.social.im/new_msg_notify_setting", page);
        stack.push(page);
        addNewMsgNotifySetting((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("cmp://com.nd.social.im/org_tree", page);
        stack.push(page);
        addOrgTree((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("local://com.nd.sdp.component.h5-notice/index.html#!/feedBack", page);
        stack.push(page);
        addFeedBack((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("local://com.nd.sdp.component.h5-notice/index.html#!/postNotice", page);
        stack.push(page);
        addPostNotice((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail", page);
        stack.push(page);
        addReceivedDetail((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail", page);
        stack.push(page);
        addSendedDetail((Map<String, Object>) stack.peek());
        stack.pop();
        pages = (Map<String, Object>) stack.peek();
        page = new LinkedHashMap<String, Object>(4);
        pages.put("tab", page);
        stack.push(page);
        addTab((Map<String, Object>) stack.peek());
        stack.pop();
        // After the last pop only the root is left. The caller receives the live mutable maps and
        // lists built here.
        pages = (Map<String, Object>) stack.peek();
        return pages;
    }

    // Writes the four page keys in order. The component map holds name and namespace, and
    // properties holds two settings. The pattern push child, fill, pop, re-peek is repeated in
    // every add method, so the page map is back on top before "page_name" and "template" are
    // written.
    private void addExamPreparation(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "e-exam");
        map.put("namespace", "com.nd.hy");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "exam_preparation");
        child = new LinkedHashMap<String, Object>(2);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        // Both intervals are stored as the strings "2" and "10", not as numbers. Nothing in this
        // file converts them.
        map.put("interval_subjects", "2");
        map.put("interval_time", "10");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.hy.e-exam/exam_preparation");
    }

    // Same four-key page shape as the other add methods. The properties capacity of 43 equals the
    // number of keys put below. Flags are the text "true" or "false", and many settings are empty
    // strings, which are kept as real entries rather than being omitted.
    private void addLogin(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "uc_component");
        map.put("namespace", "com.nd.sdp");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "login");
        child = new LinkedHashMap<String, Object>(43);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("account_hint", "Input Account");
        map.put("auto_login", "false");
        map.put("bind_mobile_prompt", "");
        map.put("bind_mobile_prompt_interval", "");
        map.put("customer_service_phone", "");
        // A single comma-separated string of 24 URLs, and the next entry is a comma-separated
        // string of 24 suffixes. This code does not split or pair either list; each is stored as
        // one String value.
        map.put("email_host_list", "http://mail.qq.com/,http://mail.163.com/,http://mail.126.com/,http://mail.sina.com.cn/,http://mail.10086.cn/,http://mail.sohu.com/,http://mail.263.net/,http://vip.sina.com.cn/,http://vipmail.163.com/,http://mail.21cn.com/,http://mail.tom.com,http://mail.foxmail.com,http://mail.189.cn,http://mail.yeah.net/,https://www.outlook.com/,http://mail.yahoo.com,https://www.live.com/,https://mail.google.com,https://www.gmx.com,https://mail.aol.com,https://www.zoho.com/mail/,http://mail.lycos.com/,https://www.inbox.com/login.aspx?gdi=true,https://www.hushmail.com/");
        map.put("email_suffix_list", "@qq.com,@163.com,@126.com,@sina.com,@139.com,@sohu.com,@263.net,@vip.sina.com,@vip.163.com,@21cn.com,@tom.com,@foxmail.com,@189.cn,@yeah.net,@outlook.com,@yahoo.com,@hotmail.com,@gmail.com,@gmx.com,@aol.com,@zoho.com,@lycos.com,@inbox.com,@hushmail.com");
        map.put("login_success_page", "");
        map.put("login_uri", "");
        // The logo is given as a file name only. The code does not build or check any path for it.
        map.put("logo", "login_72efe7aa_logo.png");
        map.put("on_account_register_button_click", "");
        map.put("on_reset_password_button_click", "");
        map.put("open_change_user", "");
        map.put("open_forget_password", "true");
        map.put("open_guide_login", "false");
        map.put("open_need_complete_userinfo", "");
        map.put("open_register_account", "");
        map.put("open_register_account_by_email", "false");
        map.put("open_sms_login", "");
        map.put("open_third_bind", "false");
        map.put("open_third_login", "");
        map.put("open_third_login_text", "");
        map.put("password", "");
        // Stored as the text "0", like every other scalar in this tree.
        map.put("password_level", "0");
        map.put("psw_hint", "Input Password");
        map.put("redirect_to_third_login", "");
        map.put("register_success_page", "");
        map.put("show_modifiable_user_login_agreement", "false");
        map.put("show_modifiable_user_register_agreement", "false");
        map.put("show_password_switch", "false");
        map.put("show_user_agreement", "false");
        map.put("show_wechat_jayme_migration", "false");
        map.put("take_over_app_key_android", "");
        map.put("take_over_app_key_ios", "");
        map.put("take_over_app_secret_android", "");
        map.put("take_over_app_secret_ios", "");
        map.put("take_over_login_url_android", "");
        map.put("take_over_login_url_ios", "");
        map.put("third_login_bind_mobile", "");
        map.put("third_login_bind_mobile_can_ignore", "");
        map.put("uc_is_landscape", "");
        map.put("user_agreement_url", "");
        map.put("user_name", "");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.sdp.uc_component/login");
    }

    // Namespace "com.nd.smartcan.appfactory" + "." + "main_component" + "/" + "main_virtual"
    // reproduces the root key and the template. The properties hold a single "image" entry set to
    // an empty string.
    private void addMainVirtual(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "main_component");
        map.put("namespace", "com.nd.smartcan.appfactory");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "main_virtual");
        child = new LinkedHashMap<String, Object>(1);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("image", "");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.smartcan.appfactory.main_component/main_virtual");
    }

    // The properties capacity of 5 matches the five entries written, one of which is a list.
    private void addChat(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "im");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "chat");
        child = new LinkedHashMap<String, Object>(5);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_chat_input_spell_check_default", "true");
        map.put("im_flash_chat_enable", "false");
        map.put("im_receipt_chat_enable", "true");
        // im_reward_property gets an empty list. The list is pushed and popped at once with
        // nothing added, so it stays empty. The pop puts the properties map back on top before the
        // cast on the following line; without it that cast would hit the ArrayList and throw.
        ArrayList<Object> list = new ArrayList<Object>(0);
        map.put("im_reward_property", list);
        stack.push(list);
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("im_support_burn_message", "true");
        // Pops properties, so the page map is on top again for "template".
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.social.im/chat");
    }

    // Properties hold 10 entries, matching the capacity: nine string settings plus the
    // im_nav_menu_sort list, whose position among the keys is kept because the map is linked.
    private void addChatList(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "im");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "chat_list");
        child = new LinkedHashMap<String, Object>(10);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_aide_visable", "true");
        map.put("im_chatlist_top_btn_visible", "false");
        map.put("im_community_enabled", "true");
        map.put("im_contact_click", "");
        // Builds a list of 5 one-entry maps, each {"im_nav_menu_item": value}, in the order
        // friend, group, aide, qrcode, feedback. While an item is being filled the stack holds
        // page, properties, list, item, which is 4 deep.
        ArrayList<Object> list = new ArrayList<Object>(5);
        map.put("im_nav_menu_sort", list);
        stack.push(list);
        // Each item is popped after filling, so the list is on top again and the next item is
        // appended to the same list in order.
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(1);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_nav_menu_item", "friend");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(1);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_nav_menu_item", "group");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(1);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_nav_menu_item", "aide");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(1);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_nav_menu_item", "qrcode");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(1);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_nav_menu_item", "feedback");
        stack.pop();
        // The previous pop removed the last item and this one removes the list. That leaves the
        // properties map on top, so the keys that follow are stored after im_nav_menu_sort in the
        // same map.
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        // "{appname}" is kept as literal text; nothing in this file substitutes it.
        map.put("im_psp_assistant", "欢迎您使用{appname}");
        map.put("im_recent_all_readed_visible", "false");
        map.put("im_recent_more_icon", "");
        map.put("im_recent_more_menu_visible", "true");
        map.put("im_show_contact_tab", "true");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.social.im/chat_list");
    }

    // The properties map has a single entry, im_address_nav_sort, a list of three one-entry maps
    // with the values org, group, friend in that order.
    private void addContact(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "im");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "contact");
        child = new LinkedHashMap<String, Object>(1);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        ArrayList<Object> list = new ArrayList<Object>(3);
        map.put("im_address_nav_sort", list);
        stack.push(list);
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(1);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_address_nav_item", "org");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(1);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_address_nav_item", "group");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(1);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_address_nav_item", "friend");
        stack.pop();
        // Three pops in a row: the last item, then the list, then properties, since no more
        // properties follow the list. The page map is left on top for "template".
        stack.pop();
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.social.im/contact");
    }

    // Three properties are written: one empty page value and two flags set to "false".
    private void addFriendList(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "im");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "friend_list");
        child = new LinkedHashMap<String, Object>(3);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_add_friend_page", "");
        map.put("im_close_friend", "false");
        map.put("im_friend_display_follow", "false");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.social.im/friend_list");
    }

    // Eight properties, matching the capacity. im_group_join_type is the string "1", and the
    // invitation text keeps its "{groupname}" placeholder as literal text.
    private void addGroupDetail(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "im");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "group_detail");
        child = new LinkedHashMap<String, Object>(8);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_course_group_enabled", "false");
        map.put("im_entry_group_pay_enable", "true");
        map.put("im_group_invitation_template", "亲爱的同学:群{groupname},诚挚邀请您的加入");
        map.put("im_group_join_type", "1");
        map.put("im_group_member_list_cell_click_enable", "true");
        map.put("im_group_space_url", "");
        map.put("im_support_burn_message_group", "false");
        map.put("use_advanced_group_verification", "false");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.social.im/group_detail");
    }

    // The properties hold only "menu", an empty list. The two pops below remove the list and then
    // properties, returning to the page map without adding any entries.
    private void addGroupList(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "im");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "group_list");
        child = new LinkedHashMap<String, Object>(1);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        ArrayList<Object> list = new ArrayList<Object>(0);
        map.put("menu", list);
        stack.push(list);
        stack.pop();
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.social.im/group_list");
    }

    // Both reminder settings are stored as the text "false".
    private void addNewMsgNotifySetting(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "im");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "new_msg_notify_setting");
        child = new LinkedHashMap<String, Object>(2);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_message_vibrate_remind", "false");
        map.put("im_message_voice_remind", "false");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.social.im/new_msg_notify_setting");
    }

    // Ten properties, all stored as "true" or "false" text, matching the capacity of 10.
    private void addOrgTree(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "im");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "org_tree");
        child = new LinkedHashMap<String, Object>(10);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("im_org_code_visable", "false");
        map.put("im_org_increment_enable", "false");
        map.put("im_org_node_show_count_config", "true");
        map.put("im_org_user_cell_click_support_config", "false");
        map.put("im_org_user_name_need_real_name", "true");
        map.put("im_orgtree_visable", "true");
        map.put("im_orgtree_vorg_merge", "true");
        map.put("im_search_orgtree", "true");
        map.put("im_show_org_root_users", "true");
        map.put("im_support_vorg", "true");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "cmp://com.nd.social.im/org_tree");
    }

    private void addFeedBack(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "h5-notice");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "index.html#!/feedBack");
        child = new LinkedHashMap<String, Object>(1);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("noticeid", "");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/feedBack");
    }

    // Same as addFeedBack, but with the postNotice fragment.
    private void addPostNotice(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "h5-notice");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "index.html#!/postNotice");
        child = new LinkedHashMap<String, Object>(1);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("noticeid", "");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/postNotice");
    }

    // Same shape, with the receivedDetail fragment.
    private void addReceivedDetail(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "h5-notice");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "index.html#!/receivedDetail");
        child = new LinkedHashMap<String, Object>(1);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("noticeid", "");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail");
    }

    // Same shape, with the sendedDetail fragment.
    private void addSendedDetail(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "h5-notice");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "index.html#!/sendedDetail");
        child = new LinkedHashMap<String, Object>(1);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("noticeid", "");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail");
    }

    // The properties hold "items", a list of four tab maps, followed by "page_display". The
    // deepest point has page, properties, items, tab item and param on the stack, 5 levels. After
    // each tab item is popped, the list is peeked again so that the next item is appended to it.
    private void addTab(Map<String, Object> page) {
        Stack<Object> stack = new Stack<Object>();
        stack.push(page);
        Map<String, Object> map = (Map<String, Object>) stack.peek();
        Map<String, Object> child = new LinkedHashMap<String, Object>(2);
        map.put("component", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("name", "main_component");
        map.put("namespace", "com.nd.smartcan.appfactory");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_name", "main");
        child = new LinkedHashMap<String, Object>(2);
        map.put("properties", child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        ArrayList<Object> list = new ArrayList<Object>(4);
        map.put("items", list);
        stack.push(list);
        list = (ArrayList<Object>) stack.peek();
        // Each tab item holds seven keys in the same order: _not_switch_tab, _stick, image,
        // image_selected, page, param, text. The capacity of 7 matches that count.
        child = new LinkedHashMap<String, Object>(7);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("_not_switch_tab", "");
        map.put("_stick", "false");
        map.put("image", "main_pageid_tab_4e64086f_6b0417f2_chat_list_image.png");
        map.put("image_selected", "main_pageid_tab_4e64086f_6b0417f2_chat_list_image_selected.png");
        map.put("page", "cmp://com.nd.social.im/chat_list");
        child = new LinkedHashMap<String, Object>(0);
        map.put("param", child);
        // param is an empty map that is pushed and popped at once. After the pop the tab item is
        // back on top, so "text" lands in the item rather than in param.
        stack.push(child);
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("text", "Message");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(7);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("_not_switch_tab", "");
        map.put("_stick", "false");
        map.put("image", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image.png");
        map.put("image_selected", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image_selected.png");
        map.put("page", "cmp://com.nd.hy.elearning/forcestudy");
        child = new LinkedHashMap<String, Object>(0);
        map.put("param", child);
        stack.push(child);
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("text", "Learn");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(7);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("_not_switch_tab", "");
        map.put("_stick", "false");
        map.put("image", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image.png");
        map.put("image_selected", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image_selected.png");
        map.put("page", "cmp://com.nd.social.weibo/weiboSquareList");
        child = new LinkedHashMap<String, Object>(0);
        map.put("param", child);
        stack.push(child);
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("text", "Weibo");
        stack.pop();
        list = (ArrayList<Object>) stack.peek();
        child = new LinkedHashMap<String, Object>(7);
        list.add(child);
        stack.push(child);
        map = (Map<String, Object>) stack.peek();
        map.put("_not_switch_tab", "");
        // Only this fourth tab has _stick set to "true"; the first three use "false".
        map.put("_stick", "true");
        map.put("image", "main_pageid_tab_4e64086f_d254a6be_me_image.png");
        map.put("image_selected", "main_pageid_tab_4e64086f_d254a6be_me_image_selected.png");
        map.put("page", "cmp://com.nd.pbl.pblcomponent/me");
        child = new LinkedHashMap<String, Object>(0);
        map.put("param", child);
        stack.push(child);
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("text", "Me");
        stack.pop();
        // The pop before this one removed the fourth tab item, and this one removes the items
        // list. That leaves properties on top, so page_display is stored after items.
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        map.put("page_display", "Tab布局");
        stack.pop();
        map = (Map<String, Object>) stack.peek();
        // This template carries the query "pageid=tab", matching the root key under which
        // createMap stores this page, while page_name stays "main".
        map.put("template", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
    }
}
