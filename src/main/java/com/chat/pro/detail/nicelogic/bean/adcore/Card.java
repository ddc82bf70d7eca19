/*
 * Base for a displayable card holding data, a CardKey, an enabled flag, a timestamp and weakly
 * cached bitmaps. Both display and createContent go through selectFactory, which records the
 * position and asks the subclass's createFactory for an ItemViewFactory. That factory's createView
 * is then called before createViewFor(data). display attaches the result to a container and
 * cross-fades it in, while createContent returns it unattached. TIMESTAMP_ORDER sorts cards by
 * timestamp.
 */
package com.chat.pro.detail.nicelogic.bean.adcore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.tracking.AnalyticsManager;
import com.party.messenger.chat.data.R;

import java.lang.ref.WeakReference;
import java.util.Comparator;

public abstract class Card {

    protected Object data;//card里面展示的数据内容，需要提供给factory来进行绑定显示

    protected CardKey key;//卡片的信息索引

    protected boolean enabled;//是否有效

    protected long timestamp;//时间戳
    protected long expiry;

    /**
     * Weak references let the bitmaps be collected under memory pressure; fromCache then finds
     * nothing and returns null.
     */
    protected WeakReference<Bitmap> thumbnail;
    protected WeakReference<Bitmap> fullImage;

    protected int position;


    /**
     * Returns the container, not the new view. If the factory yields null, the container is
     * returned unchanged.
     */
    public View display(int position, final ViewGroup container) {
        ItemViewFactory viewFactory = selectFactory(container.getContext(), position);
        viewFactory.createView(container);
        final View view = viewFactory.createViewFor(data);
        if (view != null) {
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            int childCount = container.getChildCount();
            if (childCount > 1) {
                // The new view was just added last, so index childCount - 2 is the previous top
                // child. For example, with two children the old one is at index 0 and the new one
                // at index 1.
                final View childAt = container.getChildAt(childCount - 2);
                if (childAt != view) { // Some don't create new views...

                    // Cross-fade from the previous child to the new view
                    ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            childAt.setAlpha(1.0f - value);
                            view.setAlpha(value);
                        }
                    });

                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // Removes from the front until one child remains, so older leftovers
                            // are dropped as well and only the newest view stays.
                            while (container.getChildCount() > 1) {
                                container.removeViewAt(0);
                            }
                        }
                    });

                    // 2 * 500 gives a 1000 ms fade.
                    anim.setDuration(2 * 500);
                    anim.start();
                }
            }

        }
        return container;
    }

    /**
     * Same factory sequence as display, but createView gets a null parent and the view (or null)
     * is returned without being attached.
     */
    public Object createContent(int position, Context context) {
        ItemViewFactory viewFactory = selectFactory(context, position);
        viewFactory.createView(null);
        return viewFactory.createViewFor(data);
    }

    public ItemViewFactory selectFactory(Context context, int position) {
        // Position is stored before the factory is built, so the new factory can read it through
        // its card field.
        setPosition(position);
        return createFactory(context);
    }

    public boolean isSticky() {

        return false;
    }

    protected abstract ItemViewFactory createFactory(Context context);


    public void setData(Object data) {
        this.data = data;
    }


    /**
     * On a hit the callback runs synchronously and the bitmap is also returned. On a miss or a
     * cleared reference it returns null without calling back, so the caller must load the bitmap
     * itself.
     */
    protected Bitmap fromCache(WeakReference<Bitmap> cache, BitmapCallback loadCallback) {
        if (cache != null) {
            Bitmap bm = cache.get();
            if (bm != null) {
                loadCallback.onBitmapLoaded(bm);
                return bm;
            }
        }

        return null;
    }

    /**
     * Ascending by timestamp. Explicit comparisons avoid the overflow that subtracting longs and
     * casting to int could cause; for example, timestamps 5 and 3 give 1.
     */
    public static final Comparator<Card> TIMESTAMP_ORDER = new Comparator<Card>() {
        @Override
        public int compare(Card lhs, Card rhs) {
            return compareTimestamps(lhs, rhs);
        }

        public int compareTimestamps(final Card a, final Card b) {
            final long a1 = a.getTimestamp();
            final long b1 = b.getTimestamp();
            return a1 == b1 ? 0 : (a1 > b1 ? 1 : -1);
        }
    };

    public Card(CardKey key) {
        this.key = key;
    }

    //是否是空对象，对象未初始化的状态
    public boolean isUnset() {
        // A card whose timestamp is 0 counts as unset, including one explicitly given 0.
        return timestamp == 0;
    }

    public CardKey getKey() {
        return key;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Object getData() {
        return data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * Receives a bitmap once it is available, as fromCache does on a cache hit.
     */
    public interface BitmapCallback {

        public void onBitmapLoaded(final Bitmap bitmap);
    }

    /**
     * Hook with an empty default, for subclasses to release resources.
     */
    public void onRecycle() {
    }

    /**
     * Decodes the launcher icon.
     * 加载启动图标。
     */
    public Bitmap loadLauncherIcon(BitmapCallback loadCallback) {
        // Decodes synchronously from resources through AnalyticsManager's context on every call;
        // nothing is stored in the cache fields.
        return BitmapFactory.decodeResource(
                AnalyticsManager.getInstance().getContext().getResources(),
               R.mipmap.t_launcher);
    }

    /**
     * Load the Theme's background for this Card.
     * 为此卡加载主题的背景。
     */
    public Bitmap loadThemeBackground(BitmapCallback loadCallback) {
        // Also decodes afresh on each call rather than using thumbnail or fullImage.
        return BitmapFactory.decodeResource(AnalyticsManager.getInstance().getContext().getResources(), R.drawable.theme_bg);


    }

    /**
     * Return a short label describing the type of Card.
     */
    public String getLabel() {
        return StringDecoder.LookupStrings("");
    }

    /**
     * Return a longer sub-heading describing the content of a Card.
     */
    public String getSubtitle() {
        return StringDecoder.LookupStrings("");
    }

}
