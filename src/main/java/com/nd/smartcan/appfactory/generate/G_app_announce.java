/*
 * Builds, on each call, a new nested tree of LinkedHashMaps and ArrayLists that lists components
 * by namespace and name with per-platform class names, and returns its root map. createMap keeps
 * the container being filled on top of a local Stack: each child is pushed, linked into its
 * parent, filled, then popped, so a parent is reached by peek instead of by a stored reference.
 * The root receives a "native" list of 96 entries, each holding a "component" map plus some of
 * "android", "ios" and "type", and then a "local-h5" list of three entries with "host", "version"
 * and "component". No state survives between calls, so each caller owns the tree it gets back.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Implements IJsonMapCreator by returning its whole data set from createMap; the class has no
 * fields, so every instance behaves the same and one instance can serve any number of calls.
 */
public class G_app_announce implements IJsonMapCreator {
    /**
     * Does no setup; the guarded print below is the only statement.
     */
    public G_app_announce() {
        // Boolean.FALSE unboxes to false, so the print never runs and construction has no visible
        // effect; the statement only makes this class name the Hack type, which must therefore
        // resolve when this source is compiled.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Builds the result from literals alone, so two calls return equal but separate trees and
     * changing one leaves the other untouched. Values are Strings, Lists or nested Maps, and
     * because every map is a LinkedHashMap, iteration follows insertion order, which is the order
     * of the statements below.
     */
    @Override
    public Map<String, Object> createMap() {
    	// The stack holds the container currently being filled; its bottom is the root map.
    	Stack<Object> stack = new Stack<>();
    	// Sized for its two keys, "native" and "local-h5". The root stays at the bottom of the
    	// stack for the whole method and is the object peeked and returned at the end.
    	Map<String, Object> tmpRootMap = new LinkedHashMap<>(2);
    	stack.push(tmpRootMap);
    	// Capacity 96 equals the number of entries appended below, indexes 0 to 95, so the list
    	// never has to grow; a different count would still work, only with a resize.
    	stack.push(new ArrayList<>(96));
    	// The list is linked into the root while still empty; since the root holds the same
    	// object, each later add made through peek appears under "native" without another put.
    	tmpRootMap.put("native", stack.peek());
    	ArrayList<Object> nativeList = (ArrayList<Object>) stack.peek();
    	// Entry 0 is sized 3 for its three keys: component, android and ios. It is added to the
    	// list before being filled, so list order is the order of these blocks, not the order in
    	// which entries are completed.
    	stack.push(new LinkedHashMap<>(3));
		nativeList.add(stack.peek());
		
		Map<String, Object> tmpMap1 = (Map<String, Object>) stack.peek();
		// Component maps hold only namespace and name, hence capacity 2. After this push the stack
		// is four deep: root, list, entry, component.
		stack.push(new LinkedHashMap<>(2));
		// Putting "component" before the platform keys makes it the first key of every native
		// entry when the entry is iterated.
		tmpMap1.put("component", stack.peek());
		
		Map<String, Object> component1Map = (Map<String, Object>) stack.peek();
		component1Map.put("namespace", "com.nd.social");
		component1Map.put("name", "netdisk");
		// Popping the component map leaves the entry on top at depth three, so the platform keys
		// that follow go into the entry and not into the component map.
		stack.pop(); //component下的json
		Map<String, Object> tmpMap2 = (Map<String, Object>) stack.peek();
		tmpMap2.put("android", "com.nd.android.sdp.netdisk.NetdiskComponent");
		tmpMap2.put("ios", "YunPanComponent");
		// Each native block pushes twice and pops twice, so it ends with the list back on top.
		// Dropping one pop would leave the entry map on top and the ArrayList cast at the start of
		// the next block would throw ClassCastException; one pop too many would expose the root
		// and fail the same way.
		stack.pop();
		
    	// Entry 1: the peek returns the same "native" list as before, only under a new local name;
    	// three keys again, capacity 3, and after the add the list size is 2.
    	ArrayList<Object> nativeList1 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList1.add(stack.peek());
		
		Map<String, Object> tmpMap11 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap11.put("component", stack.peek());
		
		Map<String, Object> component01Map = (Map<String, Object>) stack.peek();
		component01Map.put("namespace", "com.nd.sdp.component");
		component01Map.put("name", "ele-my-study");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap12 = (Map<String, Object>) stack.peek();
		tmpMap12.put("android", "com.nd.hy.android.elearning.mystudy.EleMyStudyComponent");
		tmpMap12.put("ios", "Elearn_my_studyComponent");
		stack.pop();
		
    	// Entry 2 carries a fourth key, "type", so its map is created with capacity 4; in each
    	// entry the capacity passed here matches the number of keys the block puts.
    	ArrayList<Object> nativeList2 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList2.add(stack.peek());
		
		Map<String, Object> tmpMap21 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap21.put("component", stack.peek());
		
		Map<String, Object> component2Map = (Map<String, Object>) stack.peek();
		component2Map.put("namespace", "com.nd.social");
		component2Map.put("name", "rewardcenter");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap22 = (Map<String, Object>) stack.peek();
		tmpMap22.put("android", "com.nd.android.rewardcentersdk.RewardcenterSdkComponent");
		tmpMap22.put("ios", "PrivilegeSDK");
		// "type" is put after android and ios, so it is the entry's last key; wherever a type key
		// is written in this method its value is library.
		tmpMap22.put("type", "library");
		stack.pop();
		
    	// Entry 3: component, android and ios; the list size becomes 4 after the add, and the two
    	// pops below bring the stack back to root and list.
    	ArrayList<Object> nativeList3 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList3.add(stack.peek());
		
		Map<String, Object> tmpMap31 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap31.put("component", stack.peek());
		
		Map<String, Object> component3Map = (Map<String, Object>) stack.peek();
		component3Map.put("namespace", "com.nd.sdp.component");
		component3Map.put("name", "elearning-exam-player");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap32 = (Map<String, Object>) stack.peek();
		tmpMap32.put("android", "com.nd.ele.android.exp.main.ExamPlayerComponent");
		tmpMap32.put("ios", "Elearning_EXPComponent");
		stack.pop();
		
    	// Entry 4 gets four keys: component, android, an ios key holding an empty string, and
    	// type, matching capacity 4.
    	ArrayList<Object> nativeList4 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList4.add(stack.peek());
		
		Map<String, Object> tmpMap41 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap41.put("component", stack.peek());
		
		Map<String, Object> component4Map = (Map<String, Object>) stack.peek();
		component4Map.put("namespace", "com.nd.sdp.component");
		component4Map.put("name", "demo-rn");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap42 = (Map<String, Object>) stack.peek();
		tmpMap42.put("android", "com.nd.sdp.android.rncommon.demo.RNCommonComponent");
		// The ios key is stored even though its value is empty, so containsKey("ios") is true for
		// this entry, unlike entry 21 where ios is never put at all.
		tmpMap42.put("ios", "");
		tmpMap42.put("type", "library");
		stack.pop();
		
    	// Entry 5: a three-key entry; after the add the list holds 6 elements and the entry is
    	// reachable both as its last element and through the stack.
    	ArrayList<Object> nativeList5 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList5.add(stack.peek());
		
		Map<String, Object> tmpMap51 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap51.put("component", stack.peek());
		
		Map<String, Object> component5Map = (Map<String, Object>) stack.peek();
		component5Map.put("namespace", "com.nd.sdp.component");
		component5Map.put("name", "ele-resources-activity");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap52 = (Map<String, Object>) stack.peek();
		tmpMap52.put("android", "com.nd.sdp.android.ele.study.plan.player.EleSppComponent");
		tmpMap52.put("ios", "ELEResourcesAcivityComponent");
		stack.pop();
		
    	// Entry 6 has only component and ios, so its map is sized 2. No android key is put here,
    	// so get("android") on this entry returns null rather than a string.
    	ArrayList<Object> nativeList6 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(2));
		nativeList6.add(stack.peek());
		
		Map<String, Object> tmpMap61 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap61.put("component", stack.peek());
		
		Map<String, Object> component6Map = (Map<String, Object>) stack.peek();
		component6Map.put("namespace", "com.nd.sdp.component");
		component6Map.put("name", "local-data-management");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap62 = (Map<String, Object>) stack.peek();
		tmpMap62.put("ios", "Elearning_ELDMComponent");
		stack.pop();
		
    	// Entry 7: component, android, ios, capacity 3; list size 8 after the add.
    	ArrayList<Object> nativeList7 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList7.add(stack.peek());
		
		Map<String, Object> tmpMap71 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap71.put("component", stack.peek());
		
		Map<String, Object> component7Map = (Map<String, Object>) stack.peek();
		component7Map.put("namespace", "com.nd.sdp.component");
		component7Map.put("name", "payment");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap72 = (Map<String, Object>) stack.peek();
		tmpMap72.put("android", "com.nd.sdp.android.ndpayment.NdPaymentComponent");
		tmpMap72.put("ios", "NDPaymentComponent");
		stack.pop();
		
    	// Entry 8 is sized 4 for component, an android key with an empty value, ios and type; the
    	// shape is entry 4 with the empty value on the other platform.
    	ArrayList<Object> nativeList8 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList8.add(stack.peek());
		
		Map<String, Object> tmpMap81 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap81.put("component", stack.peek());
		
		Map<String, Object> component8Map = (Map<String, Object>) stack.peek();
		component8Map.put("namespace", "com.nd.sdp.component");
		component8Map.put("name", "imagepicker");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap82 = (Map<String, Object>) stack.peek();
		tmpMap82.put("android", "");
		tmpMap82.put("ios", "MUIPhotoSelector");
		tmpMap82.put("type", "library");
		stack.pop();
		
    	// Entry 9: three keys; after the add the list size is 10, and the stack depth goes 3, 4,
    	// 3, 2 through this block.
    	ArrayList<Object> nativeList9 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList9.add(stack.peek());
		
		Map<String, Object> tmpMap91 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap91.put("component", stack.peek());
		
		Map<String, Object> component9Map = (Map<String, Object>) stack.peek();
		component9Map.put("namespace", "com.nd.social");
		component9Map.put("name", "weibo");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap92 = (Map<String, Object>) stack.peek();
		tmpMap92.put("android", "com.nd.weibo.WeiboComponent");
		tmpMap92.put("ios", "MicroBlogComponent");
		stack.pop();
		
    	// Entry 10: a standard three-key entry; the same list object receives it as its eleventh
    	// element.
    	ArrayList<Object> nativeList10 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList10.add(stack.peek());
		
		Map<String, Object> tmpMap101 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap101.put("component", stack.peek());
		
		Map<String, Object> component10Map = (Map<String, Object>) stack.peek();
		component10Map.put("namespace", "com.nd.sdp.component");
		component10Map.put("name", "ele-subscription");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap102 = (Map<String, Object>) stack.peek();
		tmpMap102.put("android", "com.nd.sdp.android.elesubscription.component.EleSubscriptionComponent");
		tmpMap102.put("ios", "EleSubscriptionComponent");
		stack.pop();
		
    	// Entry 11: component, android, ios; the android value here is stored as given, with no
    	// check that it names a loadable class.
    	ArrayList<Object> nativeList11 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList11.add(stack.peek());
		
		Map<String, Object> tmpMap111 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap111.put("component", stack.peek());
		
		Map<String, Object> component11Map = (Map<String, Object>) stack.peek();
		component11Map.put("namespace", "com.nd.sdp.component");
		component11Map.put("name", "lecture-management2");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap112 = (Map<String, Object>) stack.peek();
		tmpMap112.put("android", "nd.sdp.elearning.lecture.LectureComponent");
		tmpMap112.put("ios", "LectureComponent");
		stack.pop();
		
    	// Entry 12: three keys, capacity 3; list size 13 after the add.
    	ArrayList<Object> nativeList12 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList12.add(stack.peek());
		
		Map<String, Object> tmpMap121 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap121.put("component", stack.peek());
		
		Map<String, Object> component12Map = (Map<String, Object>) stack.peek();
		component12Map.put("namespace", "com.nd.social");
		component12Map.put("name", "appbox");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap122 = (Map<String, Object>) stack.peek();
		tmpMap122.put("android", "com.nd.android.sdp.extend.appbox_ui.AppboxComponent");
		tmpMap122.put("ios", "AppBoxComponent");
		stack.pop();
		
    	// Entry 13 has four keys including type, so it is sized 4 like entry 2.
    	ArrayList<Object> nativeList13 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList13.add(stack.peek());
		
		Map<String, Object> tmpMap131 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap131.put("component", stack.peek());
		
		Map<String, Object> component13Map = (Map<String, Object>) stack.peek();
		component13Map.put("namespace", "com.nd.sdp.sensitivewordfilter");
		component13Map.put("name", "sensitivewordfilter");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap132 = (Map<String, Object>) stack.peek();
		tmpMap132.put("android", "com.nd.android.censorsdk.CensorComponent");
		tmpMap132.put("ios", "sensitiveWordFilterManager");
		tmpMap132.put("type", "library");
		stack.pop();
		
    	// Entry 14 puts component, ios and type but no android key: three keys, capacity 3. The
    	// number of keys, not the presence of type, decides the size.
    	ArrayList<Object> nativeList14 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList14.add(stack.peek());
		
		Map<String, Object> tmpMap141 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap141.put("component", stack.peek());
		
		Map<String, Object> component14Map = (Map<String, Object>) stack.peek();
		component14Map.put("namespace", "com.nd.social");
		component14Map.put("name", "mui-load");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap142 = (Map<String, Object>) stack.peek();
		tmpMap142.put("ios", "MUILoadView");
		tmpMap142.put("type", "library");
		stack.pop();
		
    	// Entry 15: three keys; its namespace is shorter than most, but the namespace is stored as
    	// an opaque string and no prefix is checked.
    	ArrayList<Object> nativeList15 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList15.add(stack.peek());
		
		Map<String, Object> tmpMap151 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap151.put("component", stack.peek());
		
		Map<String, Object> component15Map = (Map<String, Object>) stack.peek();
		component15Map.put("namespace", "com.nd.hy");
		component15Map.put("name", "elearning");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap152 = (Map<String, Object>) stack.peek();
		tmpMap152.put("android", "com.nd.sdp.android.module.mutual.MutualComponent");
		tmpMap152.put("ios", "ELMUCComplexTab");
		stack.pop();
		
    	// Entry 16: component, android, ios; list size 17 after the add.
    	ArrayList<Object> nativeList16 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList16.add(stack.peek());
		
		Map<String, Object> tmpMap161 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap161.put("component", stack.peek());
		
		Map<String, Object> component16Map = (Map<String, Object>) stack.peek();
		component16Map.put("namespace", "com.nd.social3");
		component16Map.put("name", "orgs");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap162 = (Map<String, Object>) stack.peek();
		tmpMap162.put("android", "com.nd.social3.org.internal.OrgComponent");
		tmpMap162.put("ios", "OrgComponent");
		stack.pop();
		
    	// Entry 17: a standard entry; its namespace has an extra segment, which makes no
    	// difference since the value is kept as a plain string.
    	ArrayList<Object> nativeList17 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList17.add(stack.peek());
		
		Map<String, Object> tmpMap171 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap171.put("component", stack.peek());
		
		Map<String, Object> component17Map = (Map<String, Object>) stack.peek();
		component17Map.put("namespace", "com.nd.sdp.component.elsearch");
		component17Map.put("name", "ele-search");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap172 = (Map<String, Object>) stack.peek();
		tmpMap172.put("android", "com.nd.hy.ele.android.search.EleSearchComponent");
		tmpMap172.put("ios", "ElearningSearchComponent");
		stack.pop();
		
    	// Entry 18: three keys, capacity 3; the list now has 19 elements.
    	ArrayList<Object> nativeList18 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList18.add(stack.peek());
		
		Map<String, Object> tmpMap181 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap181.put("component", stack.peek());
		
		Map<String, Object> component18Map = (Map<String, Object>) stack.peek();
		component18Map.put("namespace", "com.nd.social");
		component18Map.put("name", "cloudalbum");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap182 = (Map<String, Object>) stack.peek();
		tmpMap182.put("android", "com.nd.module_cloudalbum.CloudalbumComponent");
		tmpMap182.put("ios", "CloudPhotoAlbumComponent");
		stack.pop();
		
    	// Entry 19 puts android as an empty string and ios with a value, with no type, giving
    	// three keys for capacity 3.
    	ArrayList<Object> nativeList19 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList19.add(stack.peek());
		
		Map<String, Object> tmpMap191 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap191.put("component", stack.peek());
		
		Map<String, Object> component19Map = (Map<String, Object>) stack.peek();
		component19Map.put("namespace", "com.nd.sdp.component");
		component19Map.put("name", "messageadetectionplugin");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap192 = (Map<String, Object>) stack.peek();
		tmpMap192.put("android", "");
		tmpMap192.put("ios", "messageAnimationComponent");
		stack.pop();
		
    	// Entry 20: component, android, ios; list size 21 after the add.
    	ArrayList<Object> nativeList20 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList20.add(stack.peek());
		
		Map<String, Object> tmpMap201 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap201.put("component", stack.peek());
		
		Map<String, Object> component20Map = (Map<String, Object>) stack.peek();
		component20Map.put("namespace", "com.nd.sdp.component");
		component20Map.put("name", "appfontcomponent");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap202 = (Map<String, Object>) stack.peek();
		tmpMap202.put("android", "com.nd.appfont.component.FontSizeComponent");
		tmpMap202.put("ios", "MUPAppFontComponent");
		stack.pop();
		
    	// Entry 21 puts android and type but never ios, so get("ios") on it returns null; three
    	// keys in all.
    	ArrayList<Object> nativeList21 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList21.add(stack.peek());
		
		Map<String, Object> tmpMap211 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap211.put("component", stack.peek());
		
		Map<String, Object> component21Map = (Map<String, Object>) stack.peek();
		component21Map.put("namespace", "com.nd.sdp.android.org.server.adapter");
		component21Map.put("name", "orgserveradapter");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap212 = (Map<String, Object>) stack.peek();
		tmpMap212.put("android", "com.nd.sdp.cq.commonres.UserAdapterComponent");
		tmpMap212.put("type", "library");
		stack.pop();
		
    	// Entry 22: a standard three-key entry; list size 23.
    	ArrayList<Object> nativeList22 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList22.add(stack.peek());
		
		Map<String, Object> tmpMap221 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap221.put("component", stack.peek());
		
		Map<String, Object> component22Map = (Map<String, Object>) stack.peek();
		component22Map.put("namespace", "com.nd.elearning");
		component22Map.put("name", "train");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap222 = (Map<String, Object>) stack.peek();
		tmpMap222.put("android", "com.nd.hy.android.e.train.certification.library.TrainCertificationComponent");
		tmpMap222.put("ios", "elearn_traincertComponent");
		stack.pop();
		
    	// Entry 23 holds only component and ios, so its map is sized 2, like entry 6.
    	ArrayList<Object> nativeList23 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(2));
		nativeList23.add(stack.peek());
		
		Map<String, Object> tmpMap231 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap231.put("component", stack.peek());
		
		Map<String, Object> component23Map = (Map<String, Object>) stack.peek();
		component23Map.put("namespace", "com.nd.sdp.component");
		component23Map.put("name", "iappay");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap232 = (Map<String, Object>) stack.peek();
		tmpMap232.put("ios", "MUPApplePayKit");
		stack.pop();
		
    	// Entry 24: three keys; the peek still returns the single list created at the start of the
    	// method.
    	ArrayList<Object> nativeList24 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList24.add(stack.peek());
		
		Map<String, Object> tmpMap241 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap241.put("component", stack.peek());
		
		Map<String, Object> component24Map = (Map<String, Object>) stack.peek();
		component24Map.put("namespace", "com.nd.social");
		component24Map.put("name", "socialshop");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap242 = (Map<String, Object>) stack.peek();
		tmpMap242.put("android", "com.nd.android.store.StoreComponent");
		tmpMap242.put("ios", "SocialShopComponent");
		stack.pop();
		
    	// Entry 25 has four keys: component, an empty android value, ios and type.
    	ArrayList<Object> nativeList25 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList25.add(stack.peek());
		
		Map<String, Object> tmpMap251 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap251.put("component", stack.peek());
		
		Map<String, Object> component25Map = (Map<String, Object>) stack.peek();
		component25Map.put("namespace", "com.nd.sdp.component");
		component25Map.put("name", "muitiplephoto");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap252 = (Map<String, Object>) stack.peek();
		tmpMap252.put("android", "");
		tmpMap252.put("ios", "MUIPhotosBridge");
		tmpMap252.put("type", "library");
		stack.pop();
		
    	// Entry 26 is another two-key entry with ios only; android and type are absent, not empty.
    	ArrayList<Object> nativeList26 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(2));
		nativeList26.add(stack.peek());
		
		Map<String, Object> tmpMap261 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap261.put("component", stack.peek());
		
		Map<String, Object> component26Map = (Map<String, Object>) stack.peek();
		component26Map.put("namespace", "com.nd.sdp.component");
		component26Map.put("name", "oldorganizationcomponent");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap262 = (Map<String, Object>) stack.peek();
		tmpMap262.put("ios", "OrgTreeForUCSDK");
		stack.pop();
		
    	// Entry 27: component, android, ios; list size 28 after the add.
    	ArrayList<Object> nativeList27 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList27.add(stack.peek());
		
		Map<String, Object> tmpMap271 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap271.put("component", stack.peek());
		
		Map<String, Object> component27Map = (Map<String, Object>) stack.peek();
		component27Map.put("namespace", "com.nd.sdp.component");
		component27Map.put("name", "wallet");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap272 = (Map<String, Object>) stack.peek();
		tmpMap272.put("android", "com.nd.sdp.star.wallet.base.WalletComponent");
		tmpMap272.put("ios", "WalletComponent");
		stack.pop();
		
    	// Entry 28: four keys with type, capacity 4.
    	ArrayList<Object> nativeList28 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList28.add(stack.peek());
		
		Map<String, Object> tmpMap281 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap281.put("component", stack.peek());
		
		Map<String, Object> component28Map = (Map<String, Object>) stack.peek();
		component28Map.put("namespace", "com.nd.sdp.courseware");
		component28Map.put("name", "courseware-exercise-master");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap282 = (Map<String, Object>) stack.peek();
		tmpMap282.put("android", "com.nd.sdp.courseware.exercisemaster.ExerciseMasterComponent");
		tmpMap282.put("ios", "CoursewareExerciseMasterComponent");
		tmpMap282.put("type", "library");
		stack.pop();
		
    	// Entry 29: a standard entry; the list has 30 elements after the add.
    	ArrayList<Object> nativeList29 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList29.add(stack.peek());
		
		Map<String, Object> tmpMap291 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap291.put("component", stack.peek());
		
		Map<String, Object> component29Map = (Map<String, Object>) stack.peek();
		component29Map.put("namespace", "com.nd.social");
		component29Map.put("name", "emotionmall");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap292 = (Map<String, Object>) stack.peek();
		tmpMap292.put("android", "com.nd.module_emotionmall.EmotionMallComponent");
		tmpMap292.put("ios", "MUIExpressionMallComponent");
		stack.pop();
		
    	// Entry 30: four keys with type; its namespace string is repeated in entry 31, and the
    	// list allows such repeats because nothing is keyed by namespace.
    	ArrayList<Object> nativeList30 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList30.add(stack.peek());
		
		Map<String, Object> tmpMap301 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap301.put("component", stack.peek());
		
		Map<String, Object> component30Map = (Map<String, Object>) stack.peek();
		component30Map.put("namespace", "com.nd.social.component");
		component30Map.put("name", "address-manage");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap302 = (Map<String, Object>) stack.peek();
		tmpMap302.put("android", "com.nd.sdp.android.addressmanager.AddressManageComponent");
		tmpMap302.put("ios", "AddressManageComponent");
		tmpMap302.put("type", "library");
		stack.pop();
		
    	// Entry 31: three keys and the same namespace as entry 30 with a different name.
    	ArrayList<Object> nativeList31 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList31.add(stack.peek());
		
		Map<String, Object> tmpMap311 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap311.put("component", stack.peek());
		
		Map<String, Object> component31Map = (Map<String, Object>) stack.peek();
		component31Map.put("namespace", "com.nd.social.component");
		component31Map.put("name", "auction");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap312 = (Map<String, Object>) stack.peek();
		tmpMap312.put("android", "com.nd.social.auction.AuctionComponent");
		tmpMap312.put("ios", "AuctionComponent");
		stack.pop();
		
    	// Entry 32: component, android, ios; list size 33.
    	ArrayList<Object> nativeList32 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList32.add(stack.peek());
		
		Map<String, Object> tmpMap321 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap321.put("component", stack.peek());
		
		Map<String, Object> component32Map = (Map<String, Object>) stack.peek();
		component32Map.put("namespace", "com.nd.sdp");
		component32Map.put("name", "uc_component");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap322 = (Map<String, Object>) stack.peek();
		tmpMap322.put("android", "com.nd.sdp.uc.UcComponent");
		tmpMap322.put("ios", "UCComponent");
		stack.pop();
		
    	// Entry 33 stores an empty android value with a real ios value and no type: three keys.
    	ArrayList<Object> nativeList33 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList33.add(stack.peek());
		
		Map<String, Object> tmpMap331 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap331.put("component", stack.peek());
		
		Map<String, Object> component33Map = (Map<String, Object>) stack.peek();
		component33Map.put("namespace", "com.nd.sdp.component");
		component33Map.put("name", "im-orgtree-plugin");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap332 = (Map<String, Object>) stack.peek();
		tmpMap332.put("android", "");
		tmpMap332.put("ios", "OrgTreeComponent");
		stack.pop();
		
    	// Entry 34: a standard three-key entry; list size 35 after the add.
    	ArrayList<Object> nativeList34 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList34.add(stack.peek());
		
		Map<String, Object> tmpMap341 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap341.put("component", stack.peek());
		
		Map<String, Object> component34Map = (Map<String, Object>) stack.peek();
		component34Map.put("namespace", "com.nd.sdp.component");
		component34Map.put("name", "reportsdk");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap342 = (Map<String, Object>) stack.peek();
		tmpMap342.put("android", "com.quaviro.maf.QcMafComponent");
		tmpMap342.put("ios", "QualityReportSDKComponent");
		stack.pop();
		
    	// Entry 35: three keys; the two pops below return the stack to depth two.
    	ArrayList<Object> nativeList35 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList35.add(stack.peek());
		
		Map<String, Object> tmpMap351 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap351.put("component", stack.peek());
		
		Map<String, Object> component35Map = (Map<String, Object>) stack.peek();
		component35Map.put("namespace", "com.nd.sdp.component");
		component35Map.put("name", "barrier");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap352 = (Map<String, Object>) stack.peek();
		tmpMap352.put("android", "com.nd.sdp.android.gaming.component.GamingComponent");
		tmpMap352.put("ios", "BarrierCompontent");
		stack.pop();
		
    	// Entry 36: component, android, ios; the entry becomes element 37 of the list.
    	ArrayList<Object> nativeList36 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList36.add(stack.peek());
		
		Map<String, Object> tmpMap361 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap361.put("component", stack.peek());
		
		Map<String, Object> component36Map = (Map<String, Object>) stack.peek();
		component36Map.put("namespace", "com.nd.sdp.component");
		component36Map.put("name", "ele-compulsory-learning-business");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap362 = (Map<String, Object>) stack.peek();
		tmpMap362.put("android", "nd.sdp.elearning.studytasks.ElStudyTasksComponent");
		tmpMap362.put("ios", "ElearningMyTask_Componment");
		stack.pop();
		
    	// Entry 37: a standard entry sized 3.
    	ArrayList<Object> nativeList37 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList37.add(stack.peek());
		
		Map<String, Object> tmpMap371 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap371.put("component", stack.peek());
		
		Map<String, Object> component37Map = (Map<String, Object>) stack.peek();
		component37Map.put("namespace", "com.nd.sdp.component");
		component37Map.put("name", "groupshareplug-in");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap372 = (Map<String, Object>) stack.peek();
		tmpMap372.put("android", "com.nd.anroid.im.groupshare.component.GroupShareComponent");
		tmpMap372.put("ios", "GroupShareComponent");
		stack.pop();
		
    	// Entry 38: three keys; list size 39 after the add.
    	ArrayList<Object> nativeList38 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList38.add(stack.peek());
		
		Map<String, Object> tmpMap381 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap381.put("component", stack.peek());
		
		Map<String, Object> component38Map = (Map<String, Object>) stack.peek();
		component38Map.put("namespace", "com.nd.smartcan.appfactory");
		component38Map.put("name", "main_component");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap382 = (Map<String, Object>) stack.peek();
		tmpMap382.put("android", "com.nd.component.MainComponent");
		tmpMap382.put("ios", "APFMainComponent");
		stack.pop();
		
    	// Entry 39: component, android, ios; its ios value uses a lowercase form, but values are
    	// stored unchanged.
    	ArrayList<Object> nativeList39 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList39.add(stack.peek());
		
		Map<String, Object> tmpMap391 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap391.put("component", stack.peek());
		
		Map<String, Object> component39Map = (Map<String, Object>) stack.peek();
		component39Map.put("namespace", "com.nd.pbl");
		component39Map.put("name", "pblcomponent");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap392 = (Map<String, Object>) stack.peek();
		tmpMap392.put("android", "com.nd.pbl.pblcomponent.base.LifeComponent");
		tmpMap392.put("ios", "pbl_component");
		stack.pop();
		
    	// Entry 40 holds only component and android, capacity 2, with no ios key at all.
    	ArrayList<Object> nativeList40 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(2));
		nativeList40.add(stack.peek());
		
		Map<String, Object> tmpMap401 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap401.put("component", stack.peek());
		
		Map<String, Object> component40Map = (Map<String, Object>) stack.peek();
		component40Map.put("namespace", "com.nd.sdp.component.im");
		component40Map.put("name", "im-coresdk");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap402 = (Map<String, Object>) stack.peek();
		tmpMap402.put("android", "com.nd.android.coresdk.component.IMCoreComponent");
		stack.pop();
		
    	// Entry 41: four keys with type, sized 4.
    	ArrayList<Object> nativeList41 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList41.add(stack.peek());
		
		Map<String, Object> tmpMap411 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap411.put("component", stack.peek());
		
		Map<String, Object> component41Map = (Map<String, Object>) stack.peek();
		component41Map.put("namespace", "com.nd.sdp.courseware");
		component41Map.put("name", "courseware-exercise-weaver");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap412 = (Map<String, Object>) stack.peek();
		tmpMap412.put("android", "com.nd.sdp.courseware.exerciseweaver.ExerciseWeaverComponent");
		tmpMap412.put("ios", "ExerciseWeaverComponent");
		tmpMap412.put("type", "library");
		stack.pop();
		
    	// Entry 42: four keys, the android one empty, plus ios and type.
    	ArrayList<Object> nativeList42 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList42.add(stack.peek());
		
		Map<String, Object> tmpMap421 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap421.put("component", stack.peek());
		
		Map<String, Object> component42Map = (Map<String, Object>) stack.peek();
		component42Map.put("namespace", "com.nd.social");
		component42Map.put("name", "mui-audio");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap422 = (Map<String, Object>) stack.peek();
		tmpMap422.put("android", "");
		tmpMap422.put("ios", "MUIAudioView");
		tmpMap422.put("type", "library");
		stack.pop();
		
    	// Entry 43 puts android and type with no ios, three keys like entry 21.
    	ArrayList<Object> nativeList43 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList43.add(stack.peek());
		
		Map<String, Object> tmpMap431 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap431.put("component", stack.peek());
		
		Map<String, Object> component43Map = (Map<String, Object>) stack.peek();
		component43Map.put("namespace", "com.nd.social");
		component43Map.put("name", "mypagesdk");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap432 = (Map<String, Object>) stack.peek();
		tmpMap432.put("android", "com.nd.android.pagesdk.MypageSdkComponent");
		tmpMap432.put("type", "library");
		stack.pop();
		
    	// Entry 44 has an empty android value and a real ios value: three keys, capacity 3.
    	ArrayList<Object> nativeList44 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList44.add(stack.peek());
		
		Map<String, Object> tmpMap441 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap441.put("component", stack.peek());
		
		Map<String, Object> component44Map = (Map<String, Object>) stack.peek();
		component44Map.put("namespace", "com.nd.sdp.component");
		component44Map.put("name", "qcapplanuchsdkbiz");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap442 = (Map<String, Object>) stack.peek();
		tmpMap442.put("android", "");
		tmpMap442.put("ios", "QCAppLanuchSDKComponent");
		stack.pop();
		
    	// Entry 45: a standard entry; list size 46 after the add.
    	ArrayList<Object> nativeList45 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList45.add(stack.peek());
		
		Map<String, Object> tmpMap451 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap451.put("component", stack.peek());
		
		Map<String, Object> component45Map = (Map<String, Object>) stack.peek();
		component45Map.put("namespace", "com.nd.sdp.component");
		component45Map.put("name", "elearning-barrier");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap452 = (Map<String, Object>) stack.peek();
		tmpMap452.put("android", "com.nd.ele.android.barrier.main.launch.EleBarrierComponent");
		tmpMap452.put("ios", "ELBR_Component");
		stack.pop();
		
    	// Entry 46: component, android, ios; the entry becomes element 47.
    	ArrayList<Object> nativeList46 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList46.add(stack.peek());
		
		Map<String, Object> tmpMap461 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap461.put("component", stack.peek());
		
		Map<String, Object> component46Map = (Map<String, Object>) stack.peek();
		component46Map.put("namespace", "com.nd.sdp");
		component46Map.put("name", "data_analysis_component");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap462 = (Map<String, Object>) stack.peek();
		tmpMap462.put("android", "com.nd.sdp.android.module.dataanalytics.DataAnalyticsComponent");
		tmpMap462.put("ios", "DAComponent");
		stack.pop();
		
    	// Entry 47: three keys, capacity 3.
    	ArrayList<Object> nativeList47 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList47.add(stack.peek());
		
		Map<String, Object> tmpMap471 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap471.put("component", stack.peek());
		
		Map<String, Object> component47Map = (Map<String, Object>) stack.peek();
		component47Map.put("namespace", "com.nd.sdp.component");
		component47Map.put("name", "ele-qa");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap472 = (Map<String, Object>) stack.peek();
		tmpMap472.put("android", "com.nd.hy.android.sdp.qa.SdkComponent");
		tmpMap472.put("ios", "Elearn_QAComponment");
		stack.pop();
		
    	// Entry 48: a standard entry; list size 49 after the add.
    	ArrayList<Object> nativeList48 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList48.add(stack.peek());
		
		Map<String, Object> tmpMap481 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap481.put("component", stack.peek());
		
		Map<String, Object> component48Map = (Map<String, Object>) stack.peek();
		component48Map.put("namespace", "com.nd.social");
		component48Map.put("name", "im");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap482 = (Map<String, Object>) stack.peek();
		tmpMap482.put("android", "com.nd.module_im.appFactoryComponent.IMComponent");
		tmpMap482.put("ios", "IMSComponent");
		stack.pop();
		
    	// Entry 49: an empty android value plus ios, no type: three keys.
    	ArrayList<Object> nativeList49 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList49.add(stack.peek());
		
		Map<String, Object> tmpMap491 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap491.put("component", stack.peek());
		
		Map<String, Object> component49Map = (Map<String, Object>) stack.peek();
		component49Map.put("namespace", "com.nd.sdp.component");
		component49Map.put("name", "networkmonitorservercomponent");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap492 = (Map<String, Object>) stack.peek();
		tmpMap492.put("android", "");
		tmpMap492.put("ios", "NetworkMonitorServiceComponent");
		stack.pop();
		
    	// Entry 50: component, android, ios; list size 51.
    	ArrayList<Object> nativeList50 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList50.add(stack.peek());
		
		Map<String, Object> tmpMap501 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap501.put("component", stack.peek());
		
		Map<String, Object> component50Map = (Map<String, Object>) stack.peek();
		component50Map.put("namespace", "com.nd.sdp.component");
		component50Map.put("name", "videolivepush");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap502 = (Map<String, Object>) stack.peek();
		tmpMap502.put("android", "com.nd.sdp.livepush.SmartLivePushComponent");
		tmpMap502.put("ios", "VideoLivePushComponent");
		stack.pop();
		
    	// Entry 51: a standard three-key entry.
    	ArrayList<Object> nativeList51 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList51.add(stack.peek());
		
		Map<String, Object> tmpMap511 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap511.put("component", stack.peek());
		
		Map<String, Object> component51Map = (Map<String, Object>) stack.peek();
		component51Map.put("namespace", "com.nd.sdp.inviting");
		component51Map.put("name", "nd-inviting-component");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap512 = (Map<String, Object>) stack.peek();
		tmpMap512.put("android", "com.nd.sdp.android.inviting.InvitingComponent");
		tmpMap512.put("ios", "invitingComponent");
		stack.pop();
		
    	// Entry 52: four keys including type, sized 4.
    	ArrayList<Object> nativeList52 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList52.add(stack.peek());
		
		Map<String, Object> tmpMap521 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap521.put("component", stack.peek());
		
		Map<String, Object> component52Map = (Map<String, Object>) stack.peek();
		component52Map.put("namespace", "com.nd.sdp.component");
		component52Map.put("name", "rbaccmp");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap522 = (Map<String, Object>) stack.peek();
		tmpMap522.put("android", "com.nd.social.rbac.RBACComponent");
		tmpMap522.put("ios", "RbacComponent");
		tmpMap522.put("type", "library");
		stack.pop();
		
    	// Entry 53: component, android, ios; list size 54 after the add.
    	ArrayList<Object> nativeList53 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList53.add(stack.peek());
		
		Map<String, Object> tmpMap531 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap531.put("component", stack.peek());
		
		Map<String, Object> component53Map = (Map<String, Object>) stack.peek();
		component53Map.put("namespace", "com.nd.elearning");
		component53Map.put("name", "exam-center");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap532 = (Map<String, Object>) stack.peek();
		tmpMap532.put("android", "com.nd.hy.android.e.exam.center.main.ExamCenterComponent");
		tmpMap532.put("ios", "elearn_assessmentComponent");
		stack.pop();
		
    	// Entry 54: a standard entry; entry 64 has a similar name in the same namespace, and both
    	// are kept as separate list elements.
    	ArrayList<Object> nativeList54 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList54.add(stack.peek());
		
		Map<String, Object> tmpMap541 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap541.put("component", stack.peek());
		
		Map<String, Object> component54Map = (Map<String, Object>) stack.peek();
		component54Map.put("namespace", "com.nd.social");
		component54Map.put("name", "backpack");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap542 = (Map<String, Object>) stack.peek();
		tmpMap542.put("android", "com.nd.android.backpacksystem.activity.BackpackComponent");
		tmpMap542.put("ios", "BackpackComponent");
		stack.pop();
		
    	// Entry 55: three keys; list size 56.
    	ArrayList<Object> nativeList55 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList55.add(stack.peek());
		
		Map<String, Object> tmpMap551 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap551.put("component", stack.peek());
		
		Map<String, Object> component55Map = (Map<String, Object>) stack.peek();
		component55Map.put("namespace", "com.nd.social");
		component55Map.put("name", "flower");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap552 = (Map<String, Object>) stack.peek();
		tmpMap552.put("android", "com.nd.android.flower.FlowerComponent");
		tmpMap552.put("ios", "SendFlowerComponent");
		stack.pop();
		
    	// Entry 56: four keys with type, capacity 4.
    	ArrayList<Object> nativeList56 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList56.add(stack.peek());
		
		Map<String, Object> tmpMap561 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap561.put("component", stack.peek());
		
		Map<String, Object> component56Map = (Map<String, Object>) stack.peek();
		component56Map.put("namespace", "com.nd.sdp.component");
		component56Map.put("name", "aggregationsearchcomponent");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap562 = (Map<String, Object>) stack.peek();
		tmpMap562.put("android", "com.nd.sdp.android.common.search_widget.SearchWidgetComponent");
		tmpMap562.put("ios", "AggregateSearchComponent");
		tmpMap562.put("type", "library");
		stack.pop();
		
    	// Entry 57: component, android, ios; list size 58 after the add.
    	ArrayList<Object> nativeList57 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList57.add(stack.peek());
		
		Map<String, Object> tmpMap571 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap571.put("component", stack.peek());
		
		Map<String, Object> component57Map = (Map<String, Object>) stack.peek();
		component57Map.put("namespace", "com.nd.social");
		component57Map.put("name", "qr-code");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap572 = (Map<String, Object>) stack.peek();
		tmpMap572.put("android", "com.nd.qrcode.module.QRCodeComponent");
		tmpMap572.put("ios", "QRCodeComponent");
		stack.pop();
		
    	// Entry 58: a standard entry sized 3.
    	ArrayList<Object> nativeList58 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList58.add(stack.peek());
		
		Map<String, Object> tmpMap581 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap581.put("component", stack.peek());
		
		Map<String, Object> component58Map = (Map<String, Object>) stack.peek();
		component58Map.put("namespace", "com.nd.sdp.component");
		component58Map.put("name", "e-exercise-course");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap582 = (Map<String, Object>) stack.peek();
		tmpMap582.put("android", "com.nd.ele.exercise.sdp.EleExerciseComponent");
		tmpMap582.put("ios", "Elearn_ExerciseCourse_Component");
		stack.pop();
		
    	// Entry 59: three keys; its namespace has four segments, stored as one string.
    	ArrayList<Object> nativeList59 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList59.add(stack.peek());
		
		Map<String, Object> tmpMap591 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap591.put("component", stack.peek());
		
		Map<String, Object> component59Map = (Map<String, Object>) stack.peek();
		component59Map.put("namespace", "com.nd.hy.android.video");
		component59Map.put("name", "video");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap592 = (Map<String, Object>) stack.peek();
		tmpMap592.put("android", "com.nd.hy.android.video.player.VideoPlayerComponent");
		tmpMap592.put("ios", "ElearnVideoComponent");
		stack.pop();
		
    	// Entry 60: component, android, ios; list size 61.
    	ArrayList<Object> nativeList60 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList60.add(stack.peek());
		
		Map<String, Object> tmpMap601 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap601.put("component", stack.peek());
		
		Map<String, Object> component60Map = (Map<String, Object>) stack.peek();
		component60Map.put("namespace", "com.nd.sdp.component");
		component60Map.put("name", "mix-gateway-biz");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap602 = (Map<String, Object>) stack.peek();
		tmpMap602.put("android", "com.nd.sdp.android.mixgateway.biz.MixGatewayComponent");
		tmpMap602.put("ios", "MixGatewaySDKComponent");
		stack.pop();
		
    	// Entry 61: four keys with type, sized 4.
    	ArrayList<Object> nativeList61 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList61.add(stack.peek());
		
		Map<String, Object> tmpMap611 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap611.put("component", stack.peek());
		
		Map<String, Object> component61Map = (Map<String, Object>) stack.peek();
		component61Map.put("namespace", "com.nd.sdp.component");
		component61Map.put("name", "ui-universal-popup");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap612 = (Map<String, Object>) stack.peek();
		tmpMap612.put("android", "com.nd.module_popup.CommonPopupComponent");
		tmpMap612.put("ios", "BirthdayWishesComponent");
		tmpMap612.put("type", "library");
		stack.pop();
		
    	// Entry 62: a standard entry; its name mixes cases, and since map lookups and string
    	// equality are case sensitive it is stored and compared exactly as written.
    	ArrayList<Object> nativeList62 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList62.add(stack.peek());
		
		Map<String, Object> tmpMap621 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap621.put("component", stack.peek());
		
		Map<String, Object> component62Map = (Map<String, Object>) stack.peek();
		component62Map.put("namespace", "com.nd.social");
		component62Map.put("name", "socialShare");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap622 = (Map<String, Object>) stack.peek();
		tmpMap622.put("android", "com.nd.android.socialshare.config.ShareComponent");
		tmpMap622.put("ios", "SocialShareComponent");
		stack.pop();
		
    	// Entry 63: three keys; list size 64 after the add.
    	ArrayList<Object> nativeList63 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList63.add(stack.peek());
		
		Map<String, Object> tmpMap631 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap631.put("component", stack.peek());
		
		Map<String, Object> component63Map = (Map<String, Object>) stack.peek();
		component63Map.put("namespace", "com.nd.sdp.component");
		component63Map.put("name", "custom-form");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap632 = (Map<String, Object>) stack.peek();
		tmpMap632.put("android", "nd.sdp.elearning.autoform.TheComponent");
		tmpMap632.put("ios", "custom_form_iOS");
		stack.pop();
		
    	// Entry 64 puts android and type but no ios: three keys.
    	ArrayList<Object> nativeList64 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList64.add(stack.peek());
		
		Map<String, Object> tmpMap641 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap641.put("component", stack.peek());
		
		Map<String, Object> component64Map = (Map<String, Object>) stack.peek();
		component64Map.put("namespace", "com.nd.social");
		component64Map.put("name", "backpack-sdk");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap642 = (Map<String, Object>) stack.peek();
		tmpMap642.put("android", "com.nd.android.backpacksystem.sdk.BackpackSdkComponent");
		tmpMap642.put("type", "library");
		stack.pop();
		
    	// Entry 65 has the same shape as entry 64: android and type, no ios.
    	ArrayList<Object> nativeList65 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList65.add(stack.peek());
		
		Map<String, Object> tmpMap651 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap651.put("component", stack.peek());
		
		Map<String, Object> component65Map = (Map<String, Object>) stack.peek();
		component65Map.put("namespace", "com.nd.social");
		component65Map.put("name", "cmtirt-sdk");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap652 = (Map<String, Object>) stack.peek();
		tmpMap652.put("android", "com.nd.android.cmtirt.CmtirtSdkComponent");
		tmpMap652.put("type", "library");
		stack.pop();
		
    	// Entry 66: component, android, ios; list size 67 after the add.
    	ArrayList<Object> nativeList66 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList66.add(stack.peek());
		
		Map<String, Object> tmpMap661 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap661.put("component", stack.peek());
		
		Map<String, Object> component66Map = (Map<String, Object>) stack.peek();
		component66Map.put("namespace", "com.nd.sdp.appfactory");
		component66Map.put("name", "jssdk");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap662 = (Map<String, Object>) stack.peek();
		tmpMap662.put("android", "com.nd.sdp.smartcan.appfactoryjssdk.JsSdkComponent");
		tmpMap662.put("ios", "APFJavascriptSDKComponent");
		stack.pop();
		
    	// Entry 67: an empty android value plus ios, three keys.
    	ArrayList<Object> nativeList67 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList67.add(stack.peek());
		
		Map<String, Object> tmpMap671 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap671.put("component", stack.peek());
		
		Map<String, Object> component67Map = (Map<String, Object>) stack.peek();
		component67Map.put("namespace", "com.nd.sdp.component");
		component67Map.put("name", "video-player-sdk");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap672 = (Map<String, Object>) stack.peek();
		tmpMap672.put("android", "");
		tmpMap672.put("ios", "ELMediaSDKComponent");
		stack.pop();
		
    	// Entry 68: a standard three-key entry; list size 69.
    	ArrayList<Object> nativeList68 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList68.add(stack.peek());
		
		Map<String, Object> tmpMap681 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap681.put("component", stack.peek());
		
		Map<String, Object> component68Map = (Map<String, Object>) stack.peek();
		component68Map.put("namespace", "com.nd.social");
		component68Map.put("name", "remindcomponent");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap682 = (Map<String, Object>) stack.peek();
		tmpMap682.put("android", "com.nd.android.im.remind.appFactory.RemindComponent");
		tmpMap682.put("ios", "ReminderComponent");
		stack.pop();
		
    	// Entry 69: three keys; its namespace has an extra segment, stored unchanged.
    	ArrayList<Object> nativeList69 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList69.add(stack.peek());
		
		Map<String, Object> tmpMap691 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap691.put("component", stack.peek());
		
		Map<String, Object> component69Map = (Map<String, Object>) stack.peek();
		component69Map.put("namespace", "com.nd.sdp.component.cloudatlas");
		component69Map.put("name", "cloud-atlas-component-bussiness");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap692 = (Map<String, Object>) stack.peek();
		tmpMap692.put("android", "com.nd.sdp.android.module.cloudatlas.CloudAtlasComponent");
		tmpMap692.put("ios", "CloudAltasComponent");
		stack.pop();
		
    	// Entry 70: component, android, ios; list size 71.
    	ArrayList<Object> nativeList70 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList70.add(stack.peek());
		
		Map<String, Object> tmpMap701 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap701.put("component", stack.peek());
		
		Map<String, Object> component70Map = (Map<String, Object>) stack.peek();
		component70Map.put("namespace", "com.nd.sdp.component");
		component70Map.put("name", "elearning-course");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap702 = (Map<String, Object>) stack.peek();
		tmpMap702.put("android", "com.nd.hy.android.course.CourseComponent");
		tmpMap702.put("ios", "ElearnCourse2Component");
		stack.pop();
		
    	// Entry 71: a standard entry sized 3.
    	ArrayList<Object> nativeList71 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList71.add(stack.peek());
		
		Map<String, Object> tmpMap711 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap711.put("component", stack.peek());
		
		Map<String, Object> component71Map = (Map<String, Object>) stack.peek();
		component71Map.put("namespace", "com.nd.sdp.component.im");
		component71Map.put("name", "ndpush");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap712 = (Map<String, Object>) stack.peek();
		tmpMap712.put("android", "com.nd.sdp.android.im.push.IMPushComponent");
		tmpMap712.put("ios", "XPushComponent");
		stack.pop();
		
    	// Entry 72: three keys; list size 73 after the add.
    	ArrayList<Object> nativeList72 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList72.add(stack.peek());
		
		Map<String, Object> tmpMap721 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap721.put("component", stack.peek());
		
		Map<String, Object> component72Map = (Map<String, Object>) stack.peek();
		component72Map.put("namespace", "com.nd.sdp.component");
		component72Map.put("name", "e101-accesscfg");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap722 = (Map<String, Object>) stack.peek();
		tmpMap722.put("android", "com.nd.sdp.android.accesscfg.AccessCFGComponet");
		tmpMap722.put("ios", "Elearn_Auth_Component");
		stack.pop();
		
    	// Entry 73: component, android, ios; the entry becomes element 74.
    	ArrayList<Object> nativeList73 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList73.add(stack.peek());
		
		Map<String, Object> tmpMap731 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap731.put("component", stack.peek());
		
		Map<String, Object> component73Map = (Map<String, Object>) stack.peek();
		component73Map.put("namespace", "com.nd.sdp.component");
		component73Map.put("name", "crashreport");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap732 = (Map<String, Object>) stack.peek();
		tmpMap732.put("android", "com.nd.component.crashreport.library.component.CrashReportComponent");
		tmpMap732.put("ios", "CrashProtectionComponent");
		stack.pop();
		
    	// Entry 74: a standard entry; list size 75.
    	ArrayList<Object> nativeList74 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList74.add(stack.peek());
		
		Map<String, Object> tmpMap741 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap741.put("component", stack.peek());
		
		Map<String, Object> component74Map = (Map<String, Object>) stack.peek();
		component74Map.put("namespace", "com.nd.hy");
		component74Map.put("name", "e-exam");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap742 = (Map<String, Object>) stack.peek();
		tmpMap742.put("android", "com.nd.hy.android.ele.exam.ExamComponent");
		tmpMap742.put("ios", "elearn_examComponent");
		stack.pop();
		
    	// Entry 75: three keys, capacity 3.
    	ArrayList<Object> nativeList75 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList75.add(stack.peek());
		
		Map<String, Object> tmpMap751 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap751.put("component", stack.peek());
		
		Map<String, Object> component75Map = (Map<String, Object>) stack.peek();
		component75Map.put("namespace", "com.nd.social");
		component75Map.put("name", "lbs");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap752 = (Map<String, Object>) stack.peek();
		tmpMap752.put("android", "com.nd.social.lbs.component.LbsCompontent");
		tmpMap752.put("ios", "LBSComponent");
		stack.pop();
		
    	// Entry 76: component, android, ios; list size 77 after the add.
    	ArrayList<Object> nativeList76 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList76.add(stack.peek());
		
		Map<String, Object> tmpMap761 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap761.put("component", stack.peek());
		
		Map<String, Object> component76Map = (Map<String, Object>) stack.peek();
		component76Map.put("namespace", "com.nd.sdp.library");
		component76Map.put("name", "cscom");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap762 = (Map<String, Object>) stack.peek();
		tmpMap762.put("android", "com.nd.sdp.cs.CsComponent");
		tmpMap762.put("ios", "CSComponent");
		stack.pop();
		
    	// Entry 77: a standard entry sized 3.
    	ArrayList<Object> nativeList77 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList77.add(stack.peek());
		
		Map<String, Object> tmpMap771 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap771.put("component", stack.peek());
		
		Map<String, Object> component77Map = (Map<String, Object>) stack.peek();
		component77Map.put("namespace", "com.nd.sdp.component");
		component77Map.put("name", "e101-collection");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap772 = (Map<String, Object>) stack.peek();
		tmpMap772.put("android", "com.nd.ele.collection.EleCollectionComponent");
		tmpMap772.put("ios", "elearn_collectionComponent");
		stack.pop();
		
    	// Entry 78: three keys; list size 79.
    	ArrayList<Object> nativeList78 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList78.add(stack.peek());
		
		Map<String, Object> tmpMap781 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap781.put("component", stack.peek());
		
		Map<String, Object> component78Map = (Map<String, Object>) stack.peek();
		component78Map.put("namespace", "com.nd.sdp.component");
		component78Map.put("name", "elearning-configs");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap782 = (Map<String, Object>) stack.peek();
		tmpMap782.put("android", "com.nd.hy.android.configs.ConfigsComponent");
		tmpMap782.put("ios", "ElearningConfigManager");
		stack.pop();
		
    	// Entry 79: component, android, ios; the entry becomes element 80.
    	ArrayList<Object> nativeList79 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList79.add(stack.peek());
		
		Map<String, Object> tmpMap791 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap791.put("component", stack.peek());
		
		Map<String, Object> component79Map = (Map<String, Object>) stack.peek();
		component79Map.put("namespace", "com.nd.social");
		component79Map.put("name", "lottery");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap792 = (Map<String, Object>) stack.peek();
		tmpMap792.put("android", "com.nd.android.u.tast.lottery.activity.LotteryComponent");
		tmpMap792.put("ios", "LotteryComponent");
		stack.pop();
		
    	// Entry 80: a standard entry; list size 81 after the add.
    	ArrayList<Object> nativeList80 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList80.add(stack.peek());
		
		Map<String, Object> tmpMap801 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap801.put("component", stack.peek());
		
		Map<String, Object> component80Map = (Map<String, Object>) stack.peek();
		component80Map.put("namespace", "com.nd.oa");
		component80Map.put("name", "collect_geolocation");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap802 = (Map<String, Object>) stack.peek();
		tmpMap802.put("android", "com.nd.sdp.android.social3.geolocationcollect.GeoLocationCollectComponent");
		tmpMap802.put("ios", "CollectGeoComponent");
		stack.pop();
		
    	// Entry 81: three keys, capacity 3.
    	ArrayList<Object> nativeList81 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList81.add(stack.peek());
		
		Map<String, Object> tmpMap811 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap811.put("component", stack.peek());
		
		Map<String, Object> component81Map = (Map<String, Object>) stack.peek();
		component81Map.put("namespace", "com.nd.sdp.component");
		component81Map.put("name", "videolive");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap812 = (Map<String, Object>) stack.peek();
		tmpMap812.put("android", "com.nd.sdp.live.SmartLiveComponent");
		tmpMap812.put("ios", "VideoLiveComponent");
		stack.pop();
		
    	// Entry 82: component, android, ios; list size 83.
    	ArrayList<Object> nativeList82 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList82.add(stack.peek());
		
		Map<String, Object> tmpMap821 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap821.put("component", stack.peek());
		
		Map<String, Object> component82Map = (Map<String, Object>) stack.peek();
		component82Map.put("namespace", "com.nd.sdp.component");
		component82Map.put("name", "elearning-businesscourse");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap822 = (Map<String, Object>) stack.peek();
		tmpMap822.put("android", "com.nd.hy.android.lesson.ELessonComponent");
		tmpMap822.put("ios", "ELearningNewCourseComponent");
		stack.pop();
		
    	// Entry 83: a standard entry; entry 77 has a similar name in another namespace, and both
    	// are kept.
    	ArrayList<Object> nativeList83 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList83.add(stack.peek());
		
		Map<String, Object> tmpMap831 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap831.put("component", stack.peek());
		
		Map<String, Object> component83Map = (Map<String, Object>) stack.peek();
		component83Map.put("namespace", "com.nd.social");
		component83Map.put("name", "collection");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap832 = (Map<String, Object>) stack.peek();
		tmpMap832.put("android", "com.nd.module_collections.CollectionsComponent");
		tmpMap832.put("ios", "CollectionComponent");
		stack.pop();
		
    	// Entry 84: three keys; list size 85 after the add.
    	ArrayList<Object> nativeList84 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList84.add(stack.peek());
		
		Map<String, Object> tmpMap841 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap841.put("component", stack.peek());
		
		Map<String, Object> component84Map = (Map<String, Object>) stack.peek();
		component84Map.put("namespace", "com.nd.sdp.component");
		component84Map.put("name", "elearning-share");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap842 = (Map<String, Object>) stack.peek();
		tmpMap842.put("android", "com.nd.hy.android.share.ShareComponent");
		tmpMap842.put("ios", "elearn_interactComponment");
		stack.pop();
		
    	// Entry 85: four keys with type, sized 4.
    	ArrayList<Object> nativeList85 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(4));
		nativeList85.add(stack.peek());
		
		Map<String, Object> tmpMap851 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap851.put("component", stack.peek());
		
		Map<String, Object> component85Map = (Map<String, Object>) stack.peek();
		component85Map.put("namespace", "com.nd.sdp.component");
		component85Map.put("name", "userinfo-view-single-app");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap852 = (Map<String, Object>) stack.peek();
		tmpMap852.put("android", "com.nd.sdp.userinfoview.group.UserInfoGroupViewComponent");
		tmpMap852.put("ios", "UserViewGroupComponent");
		tmpMap852.put("type", "library");
		stack.pop();
		
    	// Entry 86: component, android, ios; list size 87.
    	ArrayList<Object> nativeList86 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList86.add(stack.peek());
		
		Map<String, Object> tmpMap861 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap861.put("component", stack.peek());
		
		Map<String, Object> component86Map = (Map<String, Object>) stack.peek();
		component86Map.put("namespace", "com.nd.sdp");
		component86Map.put("name", "common_skin_component");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap862 = (Map<String, Object>) stack.peek();
		tmpMap862.put("android", "com.nd.sdp.android.common.res.CommonResComponent");
		tmpMap862.put("ios", "CommonSkinComponent");
		stack.pop();
		
    	// Entry 87: a standard entry sized 3.
    	ArrayList<Object> nativeList87 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList87.add(stack.peek());
		
		Map<String, Object> tmpMap871 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap871.put("component", stack.peek());
		
		Map<String, Object> component87Map = (Map<String, Object>) stack.peek();
		component87Map.put("namespace", "com.nd.pbl");
		component87Map.put("name", "pblrankinglist");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap872 = (Map<String, Object>) stack.peek();
		tmpMap872.put("android", "com.nd.sdp.android.ranking.RankingComponent");
		tmpMap872.put("ios", "PBL_RankingList");
		stack.pop();
		
    	// Entry 88: three keys; list size 89 after the add.
    	ArrayList<Object> nativeList88 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList88.add(stack.peek());
		
		Map<String, Object> tmpMap881 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap881.put("component", stack.peek());
		
		Map<String, Object> component88Map = (Map<String, Object>) stack.peek();
		component88Map.put("namespace", "com.nd.sdp.component");
		component88Map.put("name", "elearn-enroll");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap882 = (Map<String, Object>) stack.peek();
		tmpMap882.put("android", "com.nd.hy.android.enroll.EnrollComponent");
		tmpMap882.put("ios", "ElearnEnroll2Component");
		stack.pop();
		
    	// Entry 89: an empty android value plus ios, three keys.
    	ArrayList<Object> nativeList89 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList89.add(stack.peek());
		
		Map<String, Object> tmpMap891 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap891.put("component", stack.peek());
		
		Map<String, Object> component89Map = (Map<String, Object>) stack.peek();
		component89Map.put("namespace", "com.nd.sdp.component");
		component89Map.put("name", "qc-block-component");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap892 = (Map<String, Object>) stack.peek();
		tmpMap892.put("android", "");
		tmpMap892.put("ios", "QCBlockComponent");
		stack.pop();
		
    	// Entry 90: component, android, ios; list size 91.
    	ArrayList<Object> nativeList90 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList90.add(stack.peek());
		
		Map<String, Object> tmpMap901 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap901.put("component", stack.peek());
		
		Map<String, Object> component90Map = (Map<String, Object>) stack.peek();
		component90Map.put("namespace", "com.nd.social");
		component90Map.put("name", "appsetting");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap902 = (Map<String, Object>) stack.peek();
		tmpMap902.put("android", "com.nd.setting.guide.SettingComponent");
		tmpMap902.put("ios", "AppSettingComponent");
		stack.pop();
		
    	// Entry 91: a standard entry sized 3.
    	ArrayList<Object> nativeList91 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList91.add(stack.peek());
		
		Map<String, Object> tmpMap911 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap911.put("component", stack.peek());
		
		Map<String, Object> component91Map = (Map<String, Object>) stack.peek();
		component91Map.put("namespace", "com.nd.hy.android");
		component91Map.put("name", "reader");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap912 = (Map<String, Object>) stack.peek();
		tmpMap912.put("android", "com.nd.hy.android.reader.biz.ReaderComponent");
		tmpMap912.put("ios", "ElearnDocumentComponent");
		stack.pop();
		
    	// Entry 92: three keys; list size 93 after the add.
    	ArrayList<Object> nativeList92 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList92.add(stack.peek());
		
		Map<String, Object> tmpMap921 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap921.put("component", stack.peek());
		
		Map<String, Object> component92Map = (Map<String, Object>) stack.peek();
		component92Map.put("namespace", "com.nd.pbl");
		component92Map.put("name", "startup-alert-component");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap922 = (Map<String, Object>) stack.peek();
		tmpMap922.put("android", "com.nd.pbl.startup.base.StartupComponent");
		tmpMap922.put("ios", "StartupComponent");
		stack.pop();
		
    	// Entry 93: an empty android value plus ios, three keys.
    	ArrayList<Object> nativeList93 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList93.add(stack.peek());
		
		Map<String, Object> tmpMap931 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap931.put("component", stack.peek());
		
		Map<String, Object> component93Map = (Map<String, Object>) stack.peek();
		component93Map.put("namespace", "com.nd.sdp.component");
		component93Map.put("name", "catalogservice");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap932 = (Map<String, Object>) stack.peek();
		tmpMap932.put("android", "");
		tmpMap932.put("ios", "CACCatalogComponent");
		stack.pop();
		
    	// Entry 94: component, android, ios; list size 95.
    	ArrayList<Object> nativeList94 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList94.add(stack.peek());
		
		Map<String, Object> tmpMap941 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap941.put("component", stack.peek());
		
		Map<String, Object> component94Map = (Map<String, Object>) stack.peek();
		component94Map.put("namespace", "com.nd.sdp.component");
		component94Map.put("name", "ele-note");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap942 = (Map<String, Object>) stack.peek();
		tmpMap942.put("android", "com.nd.ele.android.note.NoteComponent");
		tmpMap942.put("ios", "ENTNoteComponent");
		stack.pop();
		
    	// Entry 95 is the last native entry: after its add the list holds 96 elements, exactly its
    	// initial capacity. Its name, h5-notice, is reused by the third local-h5 entry below; the
    	// two are separate maps in separate lists.
    	ArrayList<Object> nativeList95 = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
		nativeList95.add(stack.peek());
		
		Map<String, Object> tmpMap951 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		tmpMap951.put("component", stack.peek());
		
		Map<String, Object> component95Map = (Map<String, Object>) stack.peek();
		component95Map.put("namespace", "com.nd.sdp.component");
		component95Map.put("name", "h5-notice");
		stack.pop(); //component下的json
		Map<String, Object> tmpMap952 = (Map<String, Object>) stack.peek();
		tmpMap952.put("android", "com.nd.notice.NoticeH5Component");
		tmpMap952.put("ios", "NoticeH5Component");
		stack.pop();
		
    	// With all 96 entries added the list is on top; popping it leaves only the root, so the
    	// next push starts a second branch of the root.
    	ArrayList<Object> nativeListObj = (ArrayList<Object>) stack.peek();
    	stack.pop();
    	Map<String, Object> tmpObj = (Map<String, Object>) stack.peek();
    	// A new list sized 3 for the three local-h5 entries, pushed above the root.
    	stack.push(new ArrayList<>(3));
    	// Inserted after "native", so iterating the root yields "native" first and "local-h5"
    	// second.
    	tmpObj.put("local-h5", stack.peek());
    	ArrayList<Object> h5List = (ArrayList<Object>) stack.peek();
    	// Each local-h5 entry is sized 3 for host, version and component, and is added to the list
    	// before being filled, as in the native section.
    	stack.push(new LinkedHashMap<>(3));
    	h5List.add(stack.peek());
    	
    	Map<String, Object> localH5Json1 = (Map<String, Object>) stack.peek();
    	// Unlike native entries, host and version are put before component, so in these maps
    	// "component" is the last key, not the first.
    	localH5Json1.put("host", "");
    	// Versions are plain strings and nothing here parses or compares them; "1.1.2" is stored
    	// exactly as written.
    	localH5Json1.put("version", "1.1.2");
    	// The component map goes above the entry, giving a stack of root, local-h5 list, entry,
    	// component.
    	stack.push(new LinkedHashMap<>(2));
    	localH5Json1.put("component", stack.peek());
    	
    	Map<String, Object> componentJson200 = (Map<String, Object>) stack.peek();
    	componentJson200.put("namespace", "com.nd.sdp.component");
    	componentJson200.put("name", "personal-info-app");
    	// Popping the component map leaves the entry on top again.
    	stack.pop();
    	Map<String, Object> tmpObjX = (Map<String, Object>) stack.peek();
    	// The peek above only reads the entry; this pop is what exposes the local-h5 list for the
    	// next entry.
    	stack.pop();
    	// Same list object as the one linked under "local-h5"; the new local name does not create
    	// a list, so all three entries end up in one list.
    	ArrayList<Object> h5ListB = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
    	h5ListB.add(stack.peek());
    	
    	Map<String, Object> localH5Json2 = (Map<String, Object>) stack.peek();
    	localH5Json2.put("host", "");
    	// Second local-h5 entry, version "1.56.5", same three-key layout as the first.
    	localH5Json2.put("version", "1.56.5");
    	stack.push(new LinkedHashMap<>(2));
    	localH5Json2.put("component", stack.peek());
    	
    	Map<String, Object> componentJson201 = (Map<String, Object>) stack.peek();
    	componentJson201.put("namespace", "com.nd.sdp.component");
    	componentJson201.put("name", "model-app");
    	// Pops the component map; the stack is again root, list, entry.
    	stack.pop();
    	Map<String, Object> tmpObjY = (Map<String, Object>) stack.peek();
    	// Returns the stack to root and list before the third entry is added.
    	stack.pop();
    	ArrayList<Object> h5ListC = (ArrayList<Object>) stack.peek();
    	stack.push(new LinkedHashMap<>(3));
    	h5ListC.add(stack.peek());
    	
    	Map<String, Object> localH5Json3 = (Map<String, Object>) stack.peek();
    	localH5Json3.put("host", "");
    	// Third entry, version "16.9.78"; its component name matches native entry 95, and since
    	// each sits in its own list neither replaces the other.
    	localH5Json3.put("version", "16.9.78");
    	stack.push(new LinkedHashMap<>(2));
    	localH5Json3.put("component", stack.peek());
    	
    	Map<String, Object> componentJson202 = (Map<String, Object>) stack.peek();
    	componentJson202.put("namespace", "com.nd.sdp.component");
    	componentJson202.put("name", "h5-notice");
    	stack.pop();
    	Map<String, Object> tmpObjZ = (Map<String, Object>) stack.peek();
    	// Drops the third entry, leaving root and local-h5 list.
    	stack.pop();
    	h5List = (ArrayList<Object>) stack.peek();
    	// Popping the local-h5 list leaves the root alone on the stack, the same depth the method
    	// started from before its first list push.
    	stack.pop();
    	
    	// The peek yields the map created first, now filled with both lists; the stack itself is
    	// discarded when the method returns.
    	Map<String, Object> tmpRootMap1 = (Map<String, Object>) stack.peek();
    	
    	return tmpRootMap1;
    }

}
