/*
 * Framework component that, on init, finds every IQCLoader through the annotation service loader
 * and lets each create itself with the app context, but only once QcMafComConfig reports an app
 * key. The loader list sits in a static field shared with OnPostDataEventHandler, which reuses it
 * for uploads. Page navigation does nothing beyond logging the page name.
 */
package com.quaviro.maf;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.torsavio.smartbaseutils.utils.ListUtils;
import com.nd.sdp.android.serviceloader.AnnotationServiceLoader;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.quaviro.maf.sdp.QcMafComConfig;
import com.quaviro.maf.sdp.inf.IQCLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QcMafComponent extends ComponentBase {
	public static final String COMPONENT_ID = "com.nd.sdp.component.reportsdk";
	private static List<IQCLoader> iqcLoaders;

	@Override
	public void onInit() {
		// Without an app key no loader is created, so uploads later find uninitialised plugins.
		if(!QcMafComConfig.instance.isEmpty()){
			List<IQCLoader> iterator = getIQCLoaderIterator();
			if (iterator != null) {
				for(IQCLoader loader:iterator){
					loader.onCreate(getContext());
				}
			}
		}
	}

	@Nullable
	public static List<IQCLoader> getIQCLoaderIterator() {
		// An empty cache triggers a fresh service-loader scan, so finding no loaders means every
		// call scans again.
		if(ListUtils.isEmpty(iqcLoaders)){
			iqcLoaders = new ArrayList<>();
			Iterator<IQCLoader> it = AnnotationServiceLoader.load(IQCLoader.class).iterator();
			while (it.hasNext()) {
				iqcLoaders.add(it.next());
			}
		}
		return iqcLoaders;
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public PageWrapper getPage(Context context, PageUri pageUri) {
		return null;
	}

	@Override
	public void goPage(Context context, PageUri pageUri) {
		if (pageUri != null) {
			Log.v(getClass().getSimpleName(), pageUri.getPageName());
		}
	}

	@Override
	public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

	}

	@Override
	public void loginEvent(MapScriptable mapScriptable) {
		super.loginEvent(mapScriptable);
	}
}
