/*
 * Stand-in for com.yuyh.library.imgsel.ISNav of yuyh's ImageSelector (com.yuyh.imgsel:library),
 * which no registry serves. The app calls ISNav.getInstance().init(ImageLoader) (a Glide loader)
 * and reads the picked images in onActivityResult as
 *     data.getStringArrayListExtra("result")      // ISNav.INTENT_RESULT
 * The launch, toListActivity(source, ISListConfig, requestCode), is made by the app's
 * utils/Select_ImageUtils.showSelectPopup(Activity, maxCount, requestCode).
 *
 * The phone's gallery is a device, so there is no picker screen here. toListActivity records the
 * request the ordinary Android way: it calls source.startActivityForResult(request, requestCode)
 * with request = Intent(ACTION_SELECT), type "image/*", limited to the app's own package, and
 * extras EXTRA_MAX_NUM (int), EXTRA_MULTI_SELECT (boolean), EXTRA_NEED_CAMERA (boolean) from
 * the config. Nothing on a phone answers that action, so there it only logs a warning and
 * nothing comes back; whoever holds the picked files' paths hands them back as the result.
 *
 * How a Robolectric test delivers a picked image (after the app launched the selector):
 *   ShadowActivity sa = Shadows.shadowOf(activity);
 *   Intent request = sa.getNextStartedActivityForResult().intent;   // action ACTION_SELECT
 *   ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg"));
 *   sa.receiveResult(request, Activity.RESULT_OK,
 *           new Intent().putStringArrayListExtra(ISNav.INTENT_RESULT, paths));
 * receiveResult calls the Activity's onActivityResult with the request code given to
 * toListActivity (for a support Fragment source, FragmentActivity routes it on to the fragment).
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {

    /** The result Intent's extra with the picked files' paths (ArrayList<String>). */
    public static final String INTENT_RESULT = "result";
    /** The action of the request Intent that toListActivity starts. */
    public static final String ACTION_SELECT = "com.yuyh.library.imgsel.action.SELECT";
    public static final String EXTRA_MAX_NUM = "maxNum";
    public static final String EXTRA_MULTI_SELECT = "multiSelect";
    public static final String EXTRA_NEED_CAMERA = "needCamera";

    private static final String TAG = "ISNav";
    private static ISNav instance;

    private ImageLoader imageLoader;

    private ISNav() {
    }

    public static synchronized ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    /** Registers the loader that draws local images (the last call wins). */
    public void init(ImageLoader loader) {
        this.imageLoader = loader;
    }

    /**
     * Asks for images: source is an Activity or a Fragment (support or framework) whose
     * onActivityResult(requestCode, RESULT_OK, data) receives the paths under INTENT_RESULT.
     */
    @SuppressWarnings("deprecation")
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        ISListConfig c = config != null ? config : new ISListConfig.Builder().build();
        Context context;
        if (source instanceof Activity) {
            context = (Activity) source;
        } else if (source instanceof android.support.v4.app.Fragment) {
            context = ((android.support.v4.app.Fragment) source).getActivity();
        } else if (source instanceof android.app.Fragment) {
            context = ((android.app.Fragment) source).getActivity();
        } else {
            throw new IllegalArgumentException("source must be an Activity or a Fragment: " + source);
        }
        if (context == null) {
            Log.w(TAG, "toListActivity: the fragment is not attached; nothing requested");
            return;
        }
        Intent request = new Intent(ACTION_SELECT);
        request.setType("image/*");
        request.setPackage(context.getPackageName());
        request.putExtra(EXTRA_MAX_NUM, c.maxNum);
        request.putExtra(EXTRA_MULTI_SELECT, c.multiSelect);
        request.putExtra(EXTRA_NEED_CAMERA, c.needCamera);
        try {
            if (source instanceof Activity) {
                ((Activity) source).startActivityForResult(request, requestCode);
            } else if (source instanceof android.support.v4.app.Fragment) {
                ((android.support.v4.app.Fragment) source).startActivityForResult(request, requestCode);
            } else {
                ((android.app.Fragment) source).startActivityForResult(request, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No image picker on this device (" + ACTION_SELECT + "); request "
                    + requestCode + " stays unanswered until a result is delivered", e);
        }
    }
}
