/*
 * Holds three image lists, keyed by Image type constants, in memory and mirrors them in the data
 * manager's persistent cache. getImages reloads a list from that cache whenever its memory copy is
 * null or empty, and setImages updates both copies. An unrecognised type is ignored by setImages
 * and yields null from getImages.
 */
package com.telritra.android.maker.utils;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * 元素图片缓存
 */
public class ElementImageCache {

	private static ElementImageCache instance;

	/**** 内存缓存，为空时从本地存储重新读取 ****/
	private ArrayList<Image> steadyImages = null;

	private ArrayList<Image> dynamicImages = null;

	private ArrayList<Image> auxiliaryImages = null;

	private ElementImageCache() {
		
	}

	public static ElementImageCache getInstance() {
		if (instance == null) {
			synchronized (ElementImageCache.class) {
				if (instance == null) {
					instance = new ElementImageCache();
				}
			}
		}
		return instance;
	}

	/**
	 * Drops the singleton; the next getInstance starts with empty memory lists, which refill from
	 * the persistent cache on their first read.
	 */
	public static void resetInstance(){
		instance = null;
	}

	public List<Image> getImages(int type) {
		List<Image> elements = null;

		if (Image.TYPE_ABSTRACT_STATIC == type) {
			if (steadyImages == null || steadyImages.size() == 0) {
				// The stored object is cast to ArrayList, so anything else saved under this key
				// throws ClassCastException here.
				steadyImages = (ArrayList<Image>) AppContext.getInstance().getDataManager().getCache().getObject("KEY_ELEMENT_STEADY");
			}
			elements = steadyImages;
		} else if (Image.TYPE_ABSTRACT_GIF == type){
			if (dynamicImages == null || dynamicImages.size() == 0) {
				dynamicImages = (ArrayList<Image>) AppContext.getInstance().getDataManager().getCache().getObject("KEY_ELEMENT_DYNAMIC");
			}
			elements = dynamicImages;
		} else if (Image.TYPE_ASSISTANT == type){
			if (auxiliaryImages == null || auxiliaryImages.size() == 0) {
				auxiliaryImages = (ArrayList<Image>) AppContext.getInstance().getDataManager().getCache().getObject("KEY_ELEMENT_AUXILIARY");
			}
			elements = auxiliaryImages;
		}
		return elements;
	}
	
	public void setImages(int type, ArrayList<Image> element) {
		if (Image.TYPE_ABSTRACT_STATIC == type) {
			steadyImages = element;
			// Storing a null or empty list makes the next getImages fall back to whatever the
			// persistent cache then returns.
			AppContext.getInstance().getDataManager().getCache().putObject("KEY_ELEMENT_STEADY", element);
		} else if (Image.TYPE_ABSTRACT_GIF == type){
			dynamicImages = element;
			AppContext.getInstance().getDataManager().getCache().putObject("KEY_ELEMENT_DYNAMIC", element);
		} else if (Image.TYPE_ASSISTANT == type){
			auxiliaryImages = element;
			AppContext.getInstance().getDataManager().getCache().putObject("KEY_ELEMENT_AUXILIARY", element);
		}
	}

}
