/*
 * Routes WebView events, named by fixed strings, to handlers that register menus or JS bridge
 * modules with the JsBridgeManager singleton, copy the page URL to the clipboard, or open it in an
 * external browser. isWebViewWantMonitorEvent accepts exactly the four names that monitorEvent
 * dispatches on, so a caller can filter events before dispatching them. Each handler reads its
 * inputs from a plain Map under fixed "key_..." names and returns null. getCustomHeaders
 * separately turns a URI-encoded JSON object into a header map.
 */
package com.nd.smartcan.appfactory.script.webkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.script.common.AdapterJsModule;
import com.nd.smartcan.appfactory.script.common.JsBridgeManager;
import com.nd.smartcan.appfactory.script.common.MenuBean;
import com.nd.smartcan.appfactory.script.webkit.utils.WebViewConst;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.js.IJsModule;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Webviwe页面辅助类
 * 
 * 
 */
public final class WebViewActivityHelper {
	/**
	 * The branch never runs because Boolean.FALSE unboxes to false; it only leaves a reference to
	 * Hack.class in the private constructor of this static utility.
	 */
	private WebViewActivityHelper() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	private static final String TAG = "WebViewActivityHelper";

	/**
	 * @description 判断是否是webview希望监听的事件
	 * @param eventName
	 * @return
	 */
	public static boolean isWebViewWantMonitorEvent(String eventName) {
		// Returns true only for the four names handled in monitorEvent; any other name, including
		// null, gives false.
		boolean isWant = false;
		if ("event_register_appfactory_jsbridge".equals(eventName)) {
			isWant = true;
		} else if ("event_register_appfactory_menu".equals(eventName)) {
			isWant = true;
		} else if ("event_copyUrl".equals(eventName)) {
			isWant = true;
		} else if ("event_openWithBrowser".equals(eventName)) {
			isWant = true;
		}
		return isWant;
	}
	/**
	 * @description 按事件名分发处理webview监听的事件
	 * @param eventId
	 * @param map
	 */
	public static void monitorEvent(Context context, String eventId, Map map) {
		// Any exception from a handler is logged as a warning and swallowed, and an unrecognised
		// eventId does nothing.
		try {
			if ("event_register_appfactory_jsbridge".equals(eventId)) {
				registerJsBridge(context, map);
			}else if ("event_register_appfactory_menu".equals(eventId)) {
				registerMenu(context, map);
			} else if ("event_copyUrl".equals(eventId)) {
				copyUrl(context, map);
			} else if ("event_openWithBrowser".equals(eventId)) {
				openWithBrowser(context, map);
			}
		} catch (Exception e) {
			Logger.w(TAG, "monitorEvent Exception " + e.getMessage());
		}
	}

	/**
	 * @description 注册自定义的菜单
	 * @param table
	 */
	public static MapScriptable registerMenu(Context context, Map table) {
		// Only NullPointerException is caught here; a ClassCastException from the menu-type cast
		// propagates, and it is caught only when the call comes through monitorEvent.
		try {
			if(table == null){
				Logger.w(TAG, "发现注册的菜单参数是空，无效注册");
			}
			String menuNameId = ""+table.get("key_menu_name_id");
			String menuId = ""+table.get("key_menu_id");
			String menuName = ""+table.get("key_menu_name");
			String onClickEvent = ""+table.get("key_menu_click_event_name");
			String onCallBackEvent = ""+table.get("key_menu_activity_callback_event_name");
			Object menuIcon = table.get("key_menu_icon");
			String menuIconResName = ""+table.get("key_menu_icon_res_name");
			String extendMsg = ""+table.get("key_menu_extend_message");

			// The type must be a WebViewConst.MenuType or absent; an absent type falls back to
			// BASIC below.
			WebViewConst.MenuType type = (WebViewConst.MenuType) table.get("key_menu_parameter_type");

			if(!TextUtils.isEmpty(menuId) && !TextUtils.isEmpty(menuName)){
				if(type == null){
					type = WebViewConst.MenuType.BASIC;
				}
				MenuBean menuBean = new MenuBean();
				menuBean.setExtendMsg(extendMsg);
				menuBean.setMenuId(menuId);
				menuBean.setMenuName(menuName);
				menuBean.setOnClickEventName(onClickEvent);
				menuBean.setOnCallbackName(onCallBackEvent);
				menuBean.setType(type);
				menuBean.setMenuNameResourceId(menuNameId);
				// The icon is set only when the value is a Drawable; otherwise the bean has no
				// icon and this is logged, but the icon resource name is still stored.
				if(null!=menuIcon && menuIcon instanceof Drawable){
					menuBean.setMenuIcon((Drawable)menuIcon);
				}else{
					Logger.i(TAG, "注册的菜单 menuIcon 不是Drawable类型 id是"+menuId+"menuName=" + menuName);
				}
				menuBean.setMenuIconResName(menuIconResName);
				JsBridgeManager.getInstance().regiestMenu(menuBean);
			}else{
				Logger.w(TAG, "无效的webview菜单，id和名字两者都不能为空");
			}
			
		} catch (NullPointerException e) {
			Logger.w(TAG, e.getMessage());
		}

		return null;
	}

	/**
	 * @description ，将当前页面的url拷贝到剪切板
	 * @param table
	 */
	public static MapScriptable copyUrl(Context context, final Map table) {
		try {
			// A missing context or application context ends the call quietly; the clipboard
			// service is taken from the application context.
			if (null == context || null == context.getApplicationContext()) {
				Logger.w(TAG, "null == context || null == context.getApplicationContext()");
				return null;
			}
            
			if(table == null){
				Logger.w(TAG, "发现拷贝的参数是空，无效注册");
			}else{
				// The value under key_current_url must be a String or null; any other type throws
				// ClassCastException, which the catch below logs.
				String currentUrl = (String) table.get("key_current_url");
				ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService("clipboard");
				clipboard.setText(currentUrl);
				Toast.makeText(context, context.getString(R.string.appfactory_webview_copy_to_clipboard), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Logger.w(TAG, e.getMessage());
		}
		return null;
	}

	/**
	 * @description 使用系统浏览器打开
	 * @param table
	 */
	public static MapScriptable openWithBrowser(Context context, final Map table) {
		try {
			if(table == null){
				Logger.w(TAG, "发现拷贝的参数是空，无效注册");
			}
			
			String currentUrl = (String) table.get("key_current_url");
			if (TextUtils.isEmpty(currentUrl)) {
				Logger.w(TAG, "发现链接是空，无法打开");
			} else {
				// The case-insensitive pattern wants an http, ftp or https scheme, then a dotted
				// host ending in 2 to 6 letters or a four-part numeric address, then an optional
				// port and path. lookingAt tests only the start of the text, so anything after a
				// matching prefix is accepted.
				Pattern p = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?",Pattern.CASE_INSENSITIVE);
				Matcher matcher = p.matcher(currentUrl);
				if (!matcher.lookingAt()) {
					Toast.makeText(context, context.getString(R.string.appfactory_webview_is_not_url), Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri content_url = Uri.parse(currentUrl);
					intent.setData(content_url);
					// The ACTION_VIEW intent lets the system pick an app for the URL; if none can
					// handle it, the exception from startActivity is logged by the catch below.
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
			Logger.w(TAG, e.getMessage());
		}
		return null;
	}

    /**
     * @description 注册JSBridge
     * @param table
     */
    public static MapScriptable registerJsBridge(Context context, final Map table) {
        try {
            Object jsObject = table.get("key_js_object");
            String name = (String) table.get("key_js_name");
            IJsModule jsModule = null;
            Logger.i(TAG,"name is " + name + " 对象不为空" + (null==jsObject));
            // A null object registers nothing; an IJsModule is registered as is, and any other
            // object is wrapped in AdapterJsModule under the key_js_name value.
            if(null != jsObject){
                if(jsObject instanceof IJsModule){
                    jsModule = (IJsModule)jsObject;
                }else{
                    jsModule = new AdapterJsModule(name, jsObject);
                }
                JsBridgeManager.getInstance().registerJsBirdge(jsModule);
            }
        } catch (NullPointerException e) {
            Logger.w(TAG, e.getMessage());
        }
        return null;
    }
	

	/**
	 * 获取webview头请求头
	 */
	public static Map<String, String> getCustomHeaders(String customHeadStr) {
		// Returns null for a null or empty input, and otherwise a map that stays empty if decoding
		// or parsing fails.
		Map<String, String> customHeads = null;
		if (TextUtils.isEmpty(customHeadStr)) {
			return customHeads;
		}
		customHeads = new HashMap<String, String>();
		// The input must be a percent-encoded JSON object; for example, an encoded {"X-A":"1"}
		// becomes a map with the single entry X-A → 1.
		String decodeJsonStr = ProtocolUtils.UriDecode(customHeadStr);
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			objectMapper.setTimeZone(TimeZone.getDefault());
			customHeads.putAll((Map<String, String> ) objectMapper.readValue(decodeJsonStr,Map.class));
		} catch (Exception e) {
			Logger.e(TAG, "getCustomHeaders json parse error " + e.getMessage());
		}

		return customHeads;
	}
}
