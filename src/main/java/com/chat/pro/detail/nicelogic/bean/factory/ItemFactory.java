/*
 * Maps a CardKey to an ad loader Action in two steps: create switches on the key's kind to pick
 * one of four per-kind helpers, and each helper switches on the key's source to build a
 * network-specific loader that is handed the same CardKey. A kind outside 1 to 4, or a source not
 * listed for that kind, gives null, so callers must check the result. No state is kept, and each
 * call constructs a new loader.
 */
package com.chat.pro.detail.nicelogic.bean.factory;

import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adloaders.AdMobBannerLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.AdMobInterstitialLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.AdMobNativeExpressLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.AppnextInterstitialLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.AppnextNativeLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.FacebookBannerLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.FacebookInterstitialLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.FacebookNativeLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.MoPubInterstitialLoader;
import com.chat.pro.detail.nicelogic.bean.adloaders.MoPubNativeLoader;

public class ItemFactory {

	// picks a loader by kind first, then by source; null when no match
	public static Action create(CardKey cardKey) {

		Action action;
		// cardKey must not be null, since getKind is called on it without a check and would throw
		// NullPointerException.
		switch (cardKey.getKind()) {

			case 1:
				action = createKindOne(cardKey);
				break;
			case 2:
				action = createKindTwo(cardKey);
				break;
			case 3:
				action = createKindThree(cardKey);
				break;
			case 4:
				action = createKindFour(cardKey);
				break;
			default:
				action = null;
				break;
		}

		return action;
	}

	/**
	 * Sources 2, 8 and 12 share FacebookBannerLoader and sources 3, 9, 11 and 13 share
	 * AdMobBannerLoader; for example kind 1 with source 9 gives an AdMobBannerLoader, while source
	 * 14 gives null.
	 */
	private static Action createKindOne(CardKey cardKey) {

		Action action;
		switch (cardKey.getSource()) {

			case 2:
			case 8:
			case 12:
				action = new FacebookBannerLoader(cardKey);
				break;
			case 3:
			case 9:
			case 11:
			case 13:
				action = new AdMobBannerLoader(cardKey);
				break;
			default:
				action = null;
				break;
		}

		return action;
	}

	/**
	 * Only sources 11 and 13 are accepted here, so sources 2, 3, 8 and 9, which kind 1 accepts,
	 * give null for kind 2.
	 */
	private static Action createKindTwo(CardKey cardKey) {

		Action action;
		switch (cardKey.getSource()) {

			case 11:
			case 13:
				action = new AdMobBannerLoader(cardKey);
				break;
			default:
				action = null;
				break;
		}

		return action;
	}

	/**
	 * Unlike kinds 1 and 4, sources 11 and 13 are not listed here and give null; 14 and 15 are
	 * accepted only by this kind and kind 4.
	 */
	private static Action createKindThree(CardKey cardKey) {

		Action action;
		switch (cardKey.getSource()) {

			case 2:
			case 8:
			case 12:
				action = new FacebookNativeLoader(cardKey);
				break;
			case 3:
			case 9:
				action = new AdMobNativeExpressLoader(cardKey);
				break;
			case 14:
				action = new MoPubNativeLoader(cardKey);
				break;
			case 15:
				action = new AppnextNativeLoader(cardKey);
				break;
			default:
				action = null;
				break;
		}

		return action;
	}

	/**
	 * This is the widest mapping: every source of kind 1 plus 14 and 15, so kind 4 with source 14
	 * gives MoPubInterstitialLoader where kind 1 would give null.
	 */
	private static  Action createKindFour(CardKey cardKey) {

		Action action;
		switch (cardKey.getSource()) {

			case 2:
			case 8:
			case 12:
				action = new FacebookInterstitialLoader(cardKey);
				break;
			case 3:
			case 9:
			case 11:
			case 13:
				action = new AdMobInterstitialLoader(cardKey);
				break;
			case 14:
				action = new MoPubInterstitialLoader(cardKey);
				break;
			case 15:
				action = new AppnextInterstitialLoader(cardKey);
				break;
			default:
				action = null;
				break;
		}

		return action;
	}
}
