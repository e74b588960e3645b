/*
 * Builds a fresh tree on each call to createMap and returns its root: nested LinkedHashMaps and
 * ArrayLists whose leaves are all Strings, describing 16 pages. createMap pushes each page's empty
 * map onto a local Stack, links it into the root, passes it to one fill method, then pops it. Each
 * fill method seeds its own Stack with that page map and repeats the same push, link and pop
 * rhythm for nested maps and lists. No fields are kept, so calls share no state; the one ordering
 * rule is that every push is popped before the next sibling is linked.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Builds the zh-CN page configuration map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class G_zhCN_pages_pages implements IJsonMapCreator {
    // Boolean.FALSE is a field reference, not a compile-time constant, so the compiler keeps the
    // branch and its Hack class literal. At run time the value unboxes to false and the body does
    // not execute, so creating an instance has no other effect.
    public G_zhCN_pages_pages() {
        // Refers to Hack without ever running the print.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    // Returns the root map; its 16 keys keep insertion order because every level is a
    // LinkedHashMap. Each page entry is created empty and linked into the root before it is
    // filled, so the root already holds the reference the fill method writes into. Every call
    // builds new maps, so a caller that changes the result does not affect later calls.
    @Override
    public Map<String, Object> createMap() {


        // The stack mirrors the current nesting path: the root stays at the bottom, and one page
        // map sits above it while that page is filled. In each "((Map) s.peek()).put(key,
        // s.push(child))" Java evaluates the receiver before the argument, so peek still returns
        // the parent. push then returns its own argument, so one child is both the stored value
        // and the new top.
        Stack<Object> s = new Stack<>();
        // Names the most recently created page map; here it serves only to hand that map to the
        // fill call.
        Map<String, Object> m;

        // The initial capacity of 16 matches the 16 entries added below; capacities throughout are
        // sizing hints and do not change the contents.
        s.push(m = new LinkedHashMap<>(16));// root.pages;
        ((Map) s.peek()).put("cmp://com.nd.hy.e-exam/exam_preparation", s.push(m = new LinkedHashMap<>(4)));
        // The page map is on top of this stack, but the fill method receives it only through its
        // parameter and never touches this stack.
        fillExamPreparation(m);
        // Popping restores the root as top. Without it, the next put would link the following page
        // inside this page map instead of the root.
        s.pop(); //  pop com.nd.hy.e-exam/exam_preparation

        ((Map) s.peek()).put("cmp://com.nd.sdp.uc_component/login", s.push(m = new LinkedHashMap<>(4)));
        fillLogin(m);
        s.pop(); //  pop com.nd.sdp.uc_component/login

        ((Map) s.peek()).put("cmp://com.nd.smartcan.appfactory.main_component/main_virtual", s.push(m = new LinkedHashMap<>(4)));
        fillMainVirtual(m);
        s.pop(); //  pop com.nd.smartcan.appfactory.main_component/main_virtual

        ((Map) s.peek()).put("cmp://com.nd.social.im/chat", s.push(m = new LinkedHashMap<>(4)));
        fillChat(m);
        s.pop(); //  pop com.nd.social.im/chat

        ((Map) s.peek()).put("cmp://com.nd.social.im/chat_list", s.push(m = new LinkedHashMap<>(4)));
        fillChatList(m);
        s.pop(); //  pop com.nd.social.im/chat_list

        ((Map) s.peek()).put("cmp://com.nd.social.im/contact", s.push(m = new LinkedHashMap<>(4)));
        fillContact(m);
        s.pop(); //  pop com.nd.social.im/contact

        ((Map) s.peek()).put("cmp://com.nd.social.im/friend_list", s.push(m = new LinkedHashMap<>(4)));
        fillFriendList(m);
        s.pop(); //  pop com.nd.social.im/friend_list

        ((Map) s.peek()).put("cmp://com.nd.social.im/group_detail", s.push(m = new LinkedHashMap<>(4)));
        fillGroupDetail(m);
        s.pop(); //  pop com.nd.social.im/group_detail

        ((Map) s.peek()).put("cmp://com.nd.social.im/group_list", s.push(m = new LinkedHashMap<>(4)));
        fillGroupList(m);
        s.pop(); //  pop com.nd.social.im/group_list

        ((Map) s.peek()).put("cmp://com.nd.social.im/new_msg_notify_setting", s.push(m = new LinkedHashMap<>(4)));
        fillNewMsgNotifySetting(m);
        s.pop(); //  pop com.nd.social.im/new_msg_notify_setting

        ((Map) s.peek()).put("cmp://com.nd.social.im/org_tree", s.push(m = new LinkedHashMap<>(4)));
        fillOrgTree(m);
        s.pop(); //  pop com.nd.social.im/org_tree

        ((Map) s.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/feedBack", s.push(m = new LinkedHashMap<>(4)));
        fillFeedBack(m);
        s.pop(); //  pop com.nd.sdp.component.h5-notice/index.html#!/feedBack

        ((Map) s.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/postNotice", s.push(m = new LinkedHashMap<>(4)));
        fillPostNotice(m);
        s.pop(); //  pop com.nd.sdp.component.h5-notice/index.html#!/postNotice

        ((Map) s.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail", s.push(m = new LinkedHashMap<>(4)));
        fillReceivedDetail(m);
        s.pop(); //  pop com.nd.sdp.component.h5-notice/index.html#!/receivedDetail

        ((Map) s.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail", s.push(m = new LinkedHashMap<>(4)));
        fillSendedDetail(m);
        s.pop(); //  pop com.nd.sdp.component.h5-notice/index.html#!/sendedDetail

        ((Map) s.peek()).put("tab", s.push(m = new LinkedHashMap<>(4)));
        // Unlike every other entry, the key "tab" is not the page's template URI; fillMainTabs
        // sets that template to a main_component URI with a pageid=tab query.
        fillMainTabs(m);
        // After this pop the root is the only element left, so the peek below returns the root.
        s.pop(); //  pop tab

        // 在栈顶存放结果：return value of this method.
        return (Map) s.peek(); //  root.pages;
    }

    private void fillExamPreparation(Map<String, Object> m0) {
        // m tracks the map created last. Once a nested map or list is opened, m may no longer be
        // the top of the stack, so puts that must reach a parent go through s.peek().
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        // A new stack per call, seeded with m0, keeps this method's pushes and pops apart from the
        // stack in createMap.
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "e-exam");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.hy");// json默认是value参数为双引号；
        // After this pop m0 is on top again, so page_name, properties and template are written at
        // page level.
        s.pop(); //  pop /root/pages/com.nd.hy.e-exam/exam_preparation/component

        ((Map) s.peek()).put("page_name", "exam_preparation");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(2)));
        // Both values are numeric text, so readers of the map get Strings, not numbers.
        m.put("interval_subjects", "2");// json默认是value参数为双引号；
        m.put("interval_time", "10");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.hy.e-exam/exam_preparation/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.hy.e-exam/exam_preparation");// json默认是value参数为双引号；
    }
    // Fills the login page with the same four-key layout. Its properties map is the largest in the
    // tree: flat String entries only, with no nested containers.
    private void fillLogin(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "uc_component");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.sdp");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.uc_component/login/component

        ((Map) s.peek()).put("page_name", "login");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(43)));
        // The 43 puts below match the initial capacity. 27 of them store the empty string, which
        // keeps the key present with no value instead of leaving it out.
        m.put("account_hint", "请输入帐号");// json默认是value参数为双引号；
        m.put("auto_login", "false");// json默认是value参数为双引号；
        m.put("bind_mobile_prompt", "");// json默认是value参数为双引号；
        m.put("bind_mobile_prompt_interval", "");// json默认是value参数为双引号；
        m.put("customer_service_phone", "");// json默认是value参数为双引号；
        // One String of 24 comma-separated URLs, not a list. No entry contains a comma, so
        // splitting on commas yields 24 items, including the one that carries a query string.
        m.put("email_host_list", "http://mail.qq.com/,http://mail.163.com/,http://mail.126.com/,http://mail.sina.com.cn/,http://mail.10086.cn/,http://mail.sohu.com/,http://mail.263.net/,http://vip.sina.com.cn/,http://vipmail.163.com/,http://mail.21cn.com/,http://mail.tom.com,http://mail.foxmail.com,http://mail.189.cn,http://mail.yeah.net/,https://www.outlook.com/,http://mail.yahoo.com,https://www.live.com/,https://mail.google.com,https://www.gmx.com,https://mail.aol.com,https://www.zoho.com/mail/,http://mail.lycos.com/,https://www.inbox.com/login.aspx?gdi=true,https://www.hushmail.com/");// json默认是value参数为双引号；
        // 24 comma-separated suffixes, each starting with "@", held as a single String.
        m.put("email_suffix_list", "@qq.com,@163.com,@126.com,@sina.com,@139.com,@sohu.com,@263.net,@vip.sina.com,@vip.163.com,@21cn.com,@tom.com,@foxmail.com,@189.cn,@yeah.net,@outlook.com,@yahoo.com,@hotmail.com,@gmail.com,@gmx.com,@aol.com,@zoho.com,@lycos.com,@inbox.com,@hushmail.com");// json默认是value参数为双引号；
        m.put("login_success_page", "");// json默认是value参数为双引号；
        m.put("login_uri", "");// json默认是value参数为双引号；
        // The logo is a bare file name with no path or scheme.
        m.put("logo", "login_72efe7aa_logo.png");// json默认是value参数为双引号；
        m.put("on_account_register_button_click", "");// json默认是value参数为双引号；
        m.put("on_reset_password_button_click", "");// json默认是value参数为双引号；
        m.put("open_change_user", "");// json默认是value参数为双引号；
        m.put("open_forget_password", "true");// json默认是value参数为双引号；
        m.put("open_guide_login", "false");// json默认是value参数为双引号；
        m.put("open_need_complete_userinfo", "");// json默认是value参数为双引号；
        m.put("open_register_account", "");// json默认是value参数为双引号；
        m.put("open_register_account_by_email", "false");// json默认是value参数为双引号；
        m.put("open_sms_login", "");// json默认是value参数为双引号；
        m.put("open_third_bind", "false");// json默认是value参数为双引号；
        m.put("open_third_login", "");// json默认是value参数为双引号；
        m.put("open_third_login_text", "");// json默认是value参数为双引号；
        m.put("password", "");// json默认是value参数为双引号；
        // The level is held as the text "0", like every other value in this map.
        m.put("password_level", "0");// json默认是value参数为双引号；
        m.put("psw_hint", "请输入密码");// json默认是value参数为双引号；
        m.put("redirect_to_third_login", "");// json默认是value参数为双引号；
        m.put("register_success_page", "");// json默认是value参数为双引号；
        m.put("show_modifiable_user_login_agreement", "false");// json默认是value参数为双引号；
        m.put("show_modifiable_user_register_agreement", "false");// json默认是value参数为双引号；
        m.put("show_password_switch", "false");// json默认是value参数为双引号；
        m.put("show_user_agreement", "false");// json默认是value参数为双引号；
        m.put("show_wechat_jayme_migration", "false");// json默认是value参数为双引号；
        m.put("take_over_app_key_android", "");// json默认是value参数为双引号；
        m.put("take_over_app_key_ios", "");// json默认是value参数为双引号；
        m.put("take_over_app_secret_android", "");// json默认是value参数为双引号；
        m.put("take_over_app_secret_ios", "");// json默认是value参数为双引号；
        m.put("take_over_login_url_android", "");// json默认是value参数为双引号；
        m.put("take_over_login_url_ios", "");// json默认是value参数为双引号；
        m.put("third_login_bind_mobile", "");// json默认是value参数为双引号；
        m.put("third_login_bind_mobile_can_ignore", "");// json默认是value参数为双引号；
        m.put("uc_is_landscape", "");// json默认是value参数为双引号；
        m.put("user_agreement_url", "");// json默认是value参数为双引号；
        m.put("user_name", "");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.uc_component/login/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.sdp.uc_component/login");// json默认是value参数为双引号；
    }
    // properties holds a single "image" entry. Its put goes through s.peek(), which at that moment
    // is the same map as m.
    private void fillMainVirtual(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "main_component");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.smartcan.appfactory");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.smartcan.appfactory.main_component/main_virtual/component

        ((Map) s.peek()).put("page_name", "main_virtual");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(1)));
        ((Map) s.peek()).put("image", "");// json默认是value参数为双引号；
        // Returns m0 to the top so the template is written at page level.
        s.pop(); //  pop /root/pages/com.nd.smartcan.appfactory.main_component/main_virtual/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.smartcan.appfactory.main_component/main_virtual");// json默认是value参数为双引号；
    }
    // Same four-key layout. The chat properties include one empty list among the String flags.
    private void fillChat(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "im");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.social");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/chat/component

        ((Map) s.peek()).put("page_name", "chat");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(5)));
        m.put("im_chat_input_spell_check_default", "true");// json默认是value参数为双引号；
        m.put("im_flash_chat_enable", "false");// json默认是value参数为双引号；
        m.put("im_receipt_chat_enable", "true");// json默认是value参数为双引号；
        // The receiver m is the properties map. The pushed list is popped right away without
        // elements, so "im_reward_property" maps to an empty list rather than being absent.
        m.put("im_reward_property", s.push(new ArrayList<>(0)));
        s.pop(); //  pop /root/pages/com.nd.social.im/chat/properties/im_reward_property
        ((Map) s.peek()).put("im_support_burn_message", "true");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/chat/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.social.im/chat");// json默认是value参数为双引号；
    }
    // chat_list properties mix String flags with "im_nav_menu_sort", a list of five single-key
    // maps whose order is friend, group, aide, qrcode, feedback. The "{appname}" token in
    // "im_psp_assistant" stays literal text; nothing in this class replaces it.
    private void fillChatList(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "im");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.social");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/chat_list/component

        ((Map) s.peek()).put("page_name", "chat_list");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(10)));
        m.put("im_aide_visable", "true");// json默认是value参数为双引号；
        m.put("im_chatlist_top_btn_visible", "false");// json默认是value参数为双引号；
        m.put("im_community_enabled", "true");// json默认是value参数为双引号；
        m.put("im_contact_click", "");// json默认是value参数为双引号；
        // The list stays on the stack, so each add below reaches it through peek while m is
        // reassigned to each new item map.
        m.put("im_nav_menu_sort", s.push(new ArrayList<>(5)));
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(1)));
        m.put("im_nav_menu_item", "friend");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/chat_list/properties/im_nav_menu_sort/#0
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(1)));
        m.put("im_nav_menu_item", "group");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/chat_list/properties/im_nav_menu_sort/#1
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(1)));
        m.put("im_nav_menu_item", "aide");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/chat_list/properties/im_nav_menu_sort/#2
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(1)));
        m.put("im_nav_menu_item", "qrcode");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/chat_list/properties/im_nav_menu_sort/#3
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(1)));
        m.put("im_nav_menu_item", "feedback");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/chat_list/properties/im_nav_menu_sort/#4

        // Popping the list puts the properties map back on top, but m still names the last item
        // map, the one holding "feedback". The five remaining properties therefore go through
        // s.peek(); writing them through m would put them inside that item.
        s.pop(); //  pop /root/pages/com.nd.social.im/chat_list/properties/im_nav_menu_sort
        ((Map) s.peek()).put("im_psp_assistant", "欢迎您使用{appname}");// json默认是value参数为双引号；
        ((Map) s.peek()).put("im_recent_all_readed_visible", "false");// json默认是value参数为双引号；
        ((Map) s.peek()).put("im_recent_more_icon", "");// json默认是value参数为双引号；
        ((Map) s.peek()).put("im_recent_more_menu_visible", "true");// json默认是value参数为双引号；
        ((Map) s.peek()).put("im_show_contact_tab", "true");// json默认是value参数为双引号；
        // Leaves m0 on top for the template put.
        s.pop(); //  pop /root/pages/com.nd.social.im/chat_list/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.social.im/chat_list");// json默认是value参数为双引号；
    }
    // contact properties hold only "im_address_nav_sort", a list of three single-key maps in the
    // order org, group, friend. That one key matches the capacity of 1 given to properties.
    private void fillContact(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "im");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.social");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/contact/component

        ((Map) s.peek()).put("page_name", "contact");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(1)));
        ((Map) s.peek()).put("im_address_nav_sort", s.push(new ArrayList<>(3)));
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(1)));
        m.put("im_address_nav_item", "org");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/contact/properties/im_address_nav_sort/#0
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(1)));
        m.put("im_address_nav_item", "group");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/contact/properties/im_address_nav_sort/#1
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(1)));
        m.put("im_address_nav_item", "friend");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/contact/properties/im_address_nav_sort/#2

        // This pop and the next close the list and then the properties map. Both are needed before
        // the template put, so that template lands on the page map.
        s.pop(); //  pop /root/pages/com.nd.social.im/contact/properties/im_address_nav_sort
        s.pop(); //  pop /root/pages/com.nd.social.im/contact/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.social.im/contact");// json默认是value参数为双引号；
    }
    // Same four-key layout; its three properties are flat String flags, one of them empty.
    private void fillFriendList(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "im");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.social");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/friend_list/component

        ((Map) s.peek()).put("page_name", "friend_list");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(3)));
        m.put("im_add_friend_page", "");// json默认是value参数为双引号；
        m.put("im_close_friend", "false");// json默认是value参数为双引号；
        m.put("im_friend_display_follow", "false");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/friend_list/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.social.im/friend_list");// json默认是value参数为双引号；
    }
    // Same four-key layout with eight flat String properties.
    private void fillGroupDetail(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "im");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.social");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/group_detail/component

        ((Map) s.peek()).put("page_name", "group_detail");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(8)));
        m.put("im_course_group_enabled", "false");// json默认是value参数为双引号；
        m.put("im_entry_group_pay_enable", "true");// json默认是value参数为双引号；
        // "{groupname}" stays literal text; nothing in this class substitutes it.
        m.put("im_group_invitation_template", "群{groupname},诚挚邀请您的加入");// json默认是value参数为双引号；
        // The join type is the text "1", not a number.
        m.put("im_group_join_type", "1");// json默认是value参数为双引号；
        m.put("im_group_member_list_cell_click_enable", "true");// json默认是value参数为双引号；
        m.put("im_group_space_url", "");// json默认是value参数为双引号；
        m.put("im_support_burn_message_group", "false");// json默认是value参数为双引号；
        m.put("use_advanced_group_verification", "false");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/group_detail/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.social.im/group_detail");// json默认是value参数为双引号；
    }
    // properties holds one key, "menu", mapped to an empty list that is pushed and popped with no
    // adds.
    private void fillGroupList(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "im");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.social");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/group_list/component

        ((Map) s.peek()).put("page_name", "group_list");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(1)));
        ((Map) s.peek()).put("menu", s.push(new ArrayList<>(0)));
        // With the list popped, the properties map is on top; the next pop returns to m0.
        s.pop(); //  pop /root/pages/com.nd.social.im/group_list/properties/menu
        s.pop(); //  pop /root/pages/com.nd.social.im/group_list/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.social.im/group_list");// json默认是value参数为双引号；
    }
    // Same four-key layout; both notification properties are the text "false".
    private void fillNewMsgNotifySetting(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "im");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.social");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/new_msg_notify_setting/component

        ((Map) s.peek()).put("page_name", "new_msg_notify_setting");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(2)));
        m.put("im_message_vibrate_remind", "false");// json默认是value参数为双引号；
        m.put("im_message_voice_remind", "false");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/new_msg_notify_setting/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.social.im/new_msg_notify_setting");// json默认是value参数为双引号；
    }
    // Same four-key layout with ten flat String flags in properties.
    private void fillOrgTree(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "im");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.social");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/org_tree/component

        ((Map) s.peek()).put("page_name", "org_tree");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(10)));
        m.put("im_org_code_visable", "false");// json默认是value参数为双引号；
        m.put("im_org_increment_enable", "false");// json默认是value参数为双引号；
        m.put("im_org_node_show_count_config", "true");// json默认是value参数为双引号；
        m.put("im_org_user_cell_click_support_config", "false");// json默认是value参数为双引号；
        m.put("im_org_user_name_need_real_name", "true");// json默认是value参数为双引号；
        m.put("im_orgtree_visable", "true");// json默认是value参数为双引号；
        m.put("im_orgtree_vorg_merge", "true");// json默认是value参数为双引号；
        m.put("im_search_orgtree", "true");// json默认是value参数为双引号；
        m.put("im_show_org_root_users", "true");// json默认是value参数为双引号；
        m.put("im_support_vorg", "true");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.social.im/org_tree/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.social.im/org_tree");// json默认是value参数为双引号；
    }
    private void fillFeedBack(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "h5-notice");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.sdp.component");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.component.h5-notice/index.html#!/feedBack/component

        ((Map) s.peek()).put("page_name", "index.html#!/feedBack");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(1)));
        ((Map) s.peek()).put("noticeid", "");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.component.h5-notice/index.html#!/feedBack/properties

        ((Map) s.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/feedBack");// json默认是value参数为双引号；
    }
    // Same layout as fillFeedBack; only the route after "#!/" differs, in page_name and template.
    private void fillPostNotice(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "h5-notice");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.sdp.component");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.component.h5-notice/index.html#!/postNotice/component

        ((Map) s.peek()).put("page_name", "index.html#!/postNotice");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(1)));
        ((Map) s.peek()).put("noticeid", "");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.component.h5-notice/index.html#!/postNotice/properties

        ((Map) s.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/postNotice");// json默认是value参数为双引号；
    }
    // Same layout as fillFeedBack, with the receivedDetail route.
    private void fillReceivedDetail(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "h5-notice");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.sdp.component");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.component.h5-notice/index.html#!/receivedDetail/component

        ((Map) s.peek()).put("page_name", "index.html#!/receivedDetail");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(1)));
        ((Map) s.peek()).put("noticeid", "");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.component.h5-notice/index.html#!/receivedDetail/properties

        ((Map) s.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail");// json默认是value参数为双引号；
    }
    // Same layout as fillFeedBack, with the sendedDetail route.
    private void fillSendedDetail(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "h5-notice");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.sdp.component");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.component.h5-notice/index.html#!/sendedDetail/component

        ((Map) s.peek()).put("page_name", "index.html#!/sendedDetail");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(1)));
        ((Map) s.peek()).put("noticeid", "");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/com.nd.sdp.component.h5-notice/index.html#!/sendedDetail/properties

        ((Map) s.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail");// json默认是value参数为双引号；
    }
    // Builds the "tab" page. page_name is "main", and properties holds "items" plus
    // "page_display". "items" is a list of four maps, each filled in the order _not_switch_tab,
    // _stick, image, image_selected, page, param, text, and each param is an empty map. Only the
    // first item's page, the chat_list URI, is also a key of the root map.
    private void fillMainTabs(Map<String, Object> m0) {
        Map<String, Object> m;         // 使用栈的方式成员化组装json;
        Stack<Object> s = new Stack<>();

        // 在栈顶存放参数：parameterMap(param m0);
        s.push(m0);
        ((Map) s.peek()).put("component", s.push(m = new LinkedHashMap<>(2)));
        m.put("name", "main_component");// json默认是value参数为双引号；
        m.put("namespace", "com.nd.smartcan.appfactory");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/tab/component

        ((Map) s.peek()).put("page_name", "main");// json默认是value参数为双引号；
        ((Map) s.peek()).put("properties", s.push(m = new LinkedHashMap<>(2)));
        ((Map) s.peek()).put("items", s.push(new ArrayList<>(4)));
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(7)));
        m.put("_not_switch_tab", "");// json默认是value参数为双引号；
        m.put("_stick", "false");// json默认是value参数为双引号；
        m.put("image", "main_pageid_tab_4e64086f_6b0417f2_chat_list_image.png");// json默认是value参数为双引号；
        m.put("image_selected", "main_pageid_tab_4e64086f_6b0417f2_chat_list_image_selected.png");// json默认是value参数为双引号；
        m.put("page", "cmp://com.nd.social.im/chat_list");// json默认是value参数为双引号；
        // Java evaluates the receiver m, still the item map, before the argument reassigns m to
        // the new empty map. So "param" lands in the item, and afterwards m names the param map.
        m.put("param", s.push(m = new LinkedHashMap<>(0)));
        // After this pop the item is on top again. text is written through s.peek() because m now
        // names the empty param map.
        s.pop(); //  pop /root/pages/tab/properties/items/#0/param
        ((Map) s.peek()).put("text", "消息");// json默认是value参数为双引号；
        // Popping the finished item returns the items list to the top, so the next add appends the
        // following item.
        s.pop(); //  pop /root/pages/tab/properties/items/#0
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(7)));
        m.put("_not_switch_tab", "");// json默认是value参数为双引号；
        m.put("_stick", "false");// json默认是value参数为双引号；
        m.put("image", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image.png");// json默认是value参数为双引号；
        m.put("image_selected", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image_selected.png");// json默认是value参数为双引号；
        m.put("page", "cmp://com.nd.hy.elearning/forcestudy");// json默认是value参数为双引号；
        m.put("param", s.push(m = new LinkedHashMap<>(0)));
        s.pop(); //  pop /root/pages/tab/properties/items/#1/param
        ((Map) s.peek()).put("text", "学习");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/tab/properties/items/#1
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(7)));
        m.put("_not_switch_tab", "");// json默认是value参数为双引号；
        m.put("_stick", "false");// json默认是value参数为双引号；
        m.put("image", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image.png");// json默认是value参数为双引号；
        m.put("image_selected", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image_selected.png");// json默认是value参数为双引号；
        m.put("page", "cmp://com.nd.social.weibo/weiboSquareList");// json默认是value参数为双引号；
        m.put("param", s.push(m = new LinkedHashMap<>(0)));
        s.pop(); //  pop /root/pages/tab/properties/items/#2/param
        ((Map) s.peek()).put("text", "妇联空间");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/tab/properties/items/#2
        ((List) s.peek()).add(s.push(m = new LinkedHashMap<>(7)));
        m.put("_not_switch_tab", "");// json默认是value参数为双引号；
        // Only this fourth item sets _stick to "true"; the other three use "false".
        m.put("_stick", "true");// json默认是value参数为双引号；
        m.put("image", "main_pageid_tab_4e64086f_d254a6be_me_image.png");// json默认是value参数为双引号；
        m.put("image_selected", "main_pageid_tab_4e64086f_d254a6be_me_image_selected.png");// json默认是value参数为双引号；
        m.put("page", "cmp://com.nd.pbl.pblcomponent/me");// json默认是value参数为双引号；
        m.put("param", s.push(m = new LinkedHashMap<>(0)));
        s.pop(); //  pop /root/pages/tab/properties/items/#3/param
        ((Map) s.peek()).put("text", "我");// json默认是value参数为双引号；
        s.pop(); //  pop /root/pages/tab/properties/items/#3

        // Closes the items list so "page_display" goes into the properties map.
        s.pop(); //  pop /root/pages/tab/properties/items
        ((Map) s.peek()).put("page_display", "Tab布局");// json默认是value参数为双引号；
        // Closes properties so the template lands on the tab page map m0.
        s.pop(); //  pop /root/pages/tab/properties

        ((Map) s.peek()).put("template", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");// json默认是value参数为双引号；
    }
}
